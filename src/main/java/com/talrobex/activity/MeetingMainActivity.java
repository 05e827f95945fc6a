/*
 * Shows up to five recent meetings for the logged-in user and routes taps to the content,
 * schedule, download and navigation screens. onCreate binds the views in init, which leaves the
 * five rows unclickable, then getdate posts the stored login name to the list endpoint. The reply
 * goes through getgson, which parses it into Meeting objects, and then ProcessingData, which for
 * state 1 makes the rows visible and clickable and has jiazai fill them. Row views carry their
 * data in tags: meeting ids on the rows, titles and schedule block, and a Btntext on each button,
 * which the public click handlers read back.
 */
package com.talrobex.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talrobex.Entity.Btntext;
import com.talrobex.Entity.Meeting;
import com.talrobex.Method.File_download;
import com.talrobex.Method.New_File_download;
import com.talrobex.Method.OpenApplication;
import com.talrobex.Method.ToastOpen;
import com.talrobex.R;
import com.talrobex.utli.OkHttpClientManager;
import com.talrobex.utli.PathAddress;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MeetingMainActivity extends Activity {
	/**
	 * Set to the running screen in init so other code can reach it through the class; nothing here
	 * clears it, so it keeps pointing at the last instance created.
	 */
	public static MeetingMainActivity instance=null;
	/**
	 * Header and footer containers; init attaches the help, back/home, logout and more-meetings
	 * handlers to them.
	 */
	private LinearLayout restbangzhu, fanhui,shouye, tuichu,jinqihuiyi;
	private ImageButton wangqihuigu;        //往期回顾
	private LinearLayout meeting_ll1; 			//第一个的控件
	private LinearLayout meeting_ll2; 			//第二个的控件
	private LinearLayout meeting_ll3; 			//第三个的控件
	private LinearLayout meeting_ll4; 			//第四个的控件
	private LinearLayout meeting_ll5; 			//第五个的控件
	private TextView    meeting_createTime1;    //会议时间
	private TextView    meeting_text1;    //会议名称
	private Button      meeting_btn1;		//按钮
	private TextView    meeting_createTime2;    //会议时间
	private TextView    meeting_text2;    //会议名称
	private Button      meeting_btn2;     //按钮
	private TextView    meeting_createTime3;    //会议时间
	private TextView    meeting_text3;    //会议名称
	private Button      meeting_btn3;		//按钮
	private TextView    meeting_createTime4;    //会议时间
	private TextView    meeting_text4;    //会议名称
	private Button      meeting_btn4;		//按钮
	private TextView    meeting_createTime5;    //会议时间
	private TextView    meeting_text5;    //会议名称
	private Button      meeting_btn5;		//按钮
	private RelativeLayout meeting_richeng; //日程		

	@Override  
    protected void onCreate(Bundle savedInstanceState) {  
            super.onCreate(savedInstanceState);
            requestWindowFeature(Window.FEATURE_NO_TITLE); //去除标题栏  
            setContentView(R.layout.meeting_main);   
            // init must run before getdate, because the request callbacks use the row views that
            // init looks up.
            init();
            getdate();//获取数据
    }
	
	/**
	 * 获取数据
	 */
	private void getdate() {
		// Reads the stored login name; if none was ever saved, the literal "0" is sent as uid.
		SharedPreferences sh= getSharedPreferences("CCPC", Activity.MODE_PRIVATE);
		String logname=sh.getString("logname", "0");
		Map<String, String> m=new HashMap<String, String>();
         m.put("uid", logname);
		String url=PathAddress.HttpPath+"hylb.do";
		OkHttpClientManager.postAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
			
			@Override  
			public void onError(Request request, Exception e) {
				// The failure is treated as a data error, and the rows hidden, only when the
				// network is up; offline just shows a toast and leaves the rows as they were.
				if (PathAddress.isNetworkAvailable(MeetingMainActivity.this)){
					e.printStackTrace();
					yinchang(View.INVISIBLE);//隐藏控件
					Toast.makeText(getApplicationContext(), "数据出现异常", Toast.LENGTH_LONG).show();
				} else {
					Toast.makeText(MeetingMainActivity.this, "网络异常无法下载", Toast.LENGTH_LONG).show();
				} 
			}
			
			@Override  
			public void onResponse(String response) {  
				getgson(response);
			}  
		},m);  

	}
	/**
	 * 解析json
	 * @param response
	 */
	private void getgson(String response) {
		Meeting meet = new Meeting();
		List<Meeting> list = new ArrayList<Meeting>();
		int state;
		String jsondata;
		String id;
		String name;   //每一个下载的名字
		String time;  //发布时间
		String url;    //url
		int flag;       //是否原地
		try {
			// Expects an array whose first object holds an int state and a data field whose string
			// value is itself a JSON array; a missing key or malformed text lands in the catch
			// below.
			JSONArray jsonArray =new JSONArray(response);
			JSONObject json=jsonArray.getJSONObject(0);
			state=json.getInt("state");
			jsondata=json.getString("data");
			if(state==0){//无数据
				ToastOpen.show(getApplicationContext(), "无数据", Toast.LENGTH_SHORT);
				yinchang(View.INVISIBLE);//隐藏控件
				return;
			}else if(state==-1){//数据异常
				ToastOpen.show(getApplicationContext(), "数据异常", Toast.LENGTH_SHORT);
				yinchang(View.INVISIBLE);//隐藏控件
				return;
			}else{
				// For any other state, each element must have id, name, createTime, url and an int
				// flag, or the whole parse fails; e.g. data holding two valid items gives a list
				// of two Meetings in server order.
				JSONArray jsonArray2 =new JSONArray(jsondata);
				for (int i = 0; i < jsonArray2.length(); i++) {
					
					   JSONObject jsonobj = jsonArray2.getJSONObject(i);
		               meet = new Meeting();
						id = jsonobj.getString("id");
						meet.setId(id);
						name = jsonobj.getString("name");	
						meet.setName(name);
		               time = jsonobj.getString("createTime");
		               meet.setCreateTime(time);
		               url = jsonobj.getString("url");
		               meet.setUrl(url);
		               flag = jsonobj.getInt("flag");
		               meet.setFlag(flag);
					list.add(meet);
				}
				
			}
		} catch (JSONException e) {
			e.printStackTrace();
			// On a parse error ProcessingData is not called, so the rows keep their earlier
			// visibility and, on first load, stay unclickable.
			Toast.makeText(getApplicationContext(), "解析错误", Toast.LENGTH_LONG).show();
			return;
		}
		// Reached only for states other than 0 and -1; ProcessingData fills rows for 1 and does
		// nothing for any other value.
		ProcessingData(state,list);
	}

	/**
	 * 根据状态处理数据
	 * @param json
	 * @param list
	 */
	private void ProcessingData(int json, List<Meeting> list) {
        // For state 1, visibility and clickability are set before jiazai runs, so jiazai can then
        // hide the rows that the list does not fill.
        switch (json) {
        case -1://数据异常
        	ToastOpen.show(getApplicationContext(), "数据异常", Toast.LENGTH_SHORT);
        	yinchang(View.INVISIBLE);//隐藏控件
			break;
		case 0: //无数据项
			ToastOpen.show(getApplicationContext(), "无数据", Toast.LENGTH_SHORT);
			yinchang(View.INVISIBLE);//隐藏控件
			break;
        case 1: //有数据
        	yinchang(View.VISIBLE);//显示控件
        	keyidianji(true);//可以点击
        	jiazai(list);
			break;
		default:
			break;
		}
	}
/**
 * 设置数据
 * @param list
 */
	private void jiazai(List<Meeting> list) {
		// Fills at most five fixed rows from the front of the list and ignores extra entries. E.g.
		// with three meetings, rows 1 to 3 get data, and rows 4 and 5 have their click listener
		// dropped and become invisible.
		int shu=list.size();
		if(shu>=1){
			// Only row 1 also feeds the schedule block, which takes the first meeting's id as its
			// tag.
			meeting_ll1.setTag(list.get(0).getId());
			meeting_richeng.setTag(list.get(0).getId());
			meeting_createTime1.setText(list.get(0).getCreateTime());
			meeting_text1.setText(list.get(0).getName());
			meeting_text1.setTag(list.get(0).getId());
			// The button tag bundles url, name, time and id so that xiazai can read them back from
			// the clicked view.
			Btntext i=new Btntext(list.get(0).getUrl(), list.get(0).getName(), list.get(0).getCreateTime(), list.get(0).getId());
			meeting_btn1.setTag(i);//设置tag
			// flag 0 hides the schedule block; any other value shows it.
			if(list.get(0).getFlag()==0){//判断是否是原地
				meeting_richeng.setVisibility(View.INVISIBLE);
			}else{
				meeting_richeng.setVisibility(View.VISIBLE);
			}
		}else{
			meeting_ll1.setOnClickListener(null);
			meeting_ll1.setVisibility(View.INVISIBLE);
		}
		
		if(shu>=2){
			meeting_ll2.setTag(list.get(1).getId());
			meeting_createTime2.setText(list.get(1).getCreateTime());
			meeting_text2.setText(list.get(1).getName());
			meeting_text2.setTag(list.get(1).getId());
			Btntext i=new Btntext(list.get(1).getUrl(), list.get(1).getName(), list.get(1).getCreateTime(), list.get(1).getId());
			meeting_btn2.setTag(i);//设置tag
		}else{
			meeting_ll2.setOnClickListener(null);
			meeting_ll2.setVisibility(View.INVISIBLE);
		}
		
		if(shu>=3){
			meeting_ll3.setTag(list.get(2).getId());
			meeting_createTime3.setText(list.get(2).getCreateTime());
			meeting_text3.setText(list.get(2).getName());
			meeting_text3.setTag(list.get(2).getId());
			Btntext i=new Btntext(list.get(2).getUrl(), list.get(2).getName(), list.get(2).getCreateTime(), list.get(2).getId());
			meeting_btn3.setTag(i);//设置tag
		}else{
			meeting_ll3.setOnClickListener(null);
			meeting_ll3.setVisibility(View.INVISIBLE);
		}
		
		if(shu>=4){
			meeting_ll4.setTag(list.get(3).getId());
			meeting_createTime4.setText(list.get(3).getCreateTime());
			meeting_text4.setText(list.get(3).getName());
			meeting_text4.setTag(list.get(3).getId());
			Btntext i=new Btntext(list.get(3).getUrl(), list.get(3).getName(), list.get(3).getCreateTime(), list.get(3).getId());
			meeting_btn4.setTag(i);//设置tag
		}else{
			meeting_ll4.setOnClickListener(null);
			meeting_ll4.setVisibility(View.INVISIBLE);
		}
		
		if(shu>=5){
			meeting_ll5.setTag(list.get(4).getId());
			meeting_createTime5.setText(list.get(4).getCreateTime());
			meeting_text5.setText(list.get(4).getName());
			meeting_text5.setTag(list.get(4).getId());
			Btntext i=new Btntext(list.get(4).getUrl(), list.get(4).getName(), list.get(4).getCreateTime(), list.get(4).getId());
			meeting_btn5.setTag(i);//设置tag
		}else{
			meeting_ll5.setOnClickListener(null);
			meeting_ll5.setVisibility(View.INVISIBLE);
		}
		
	}
  
	/**
	 * 设置控件可见性
	 */
	private void yinchang(int visibility) {
		// INVISIBLE keeps the rows' layout space, so the screen does not reflow when they are
		// hidden; VISIBLE is passed only for state 1.
		meeting_ll1.setVisibility(visibility);
		meeting_ll2.setVisibility(visibility);
		meeting_ll3.setVisibility(visibility);
		meeting_ll4.setVisibility(visibility);
		meeting_ll5.setVisibility(visibility);
	}
	
	/**
	 * 设置控件是否可以点击
	 */
	private void keyidianji(boolean dian) {
		// init passes false so the rows ignore taps before data arrives; ProcessingData passes
		// true for state 1.
		meeting_ll1.setClickable(dian);
		meeting_ll2.setClickable(dian);
		meeting_ll3.setClickable(dian);
		meeting_ll4.setClickable(dian);
		meeting_ll5.setClickable(dian);
	}

	public void init(){
		fanhui=(LinearLayout)findViewById(R.id.fanhui);
		shouye=(LinearLayout)findViewById(R.id.shouye);
		tuichu=(LinearLayout)findViewById(R.id.tuichu);
		jinqihuiyi=(LinearLayout)findViewById(R.id.jinqihuiyi);
		wangqihuigu=(ImageButton)findViewById(R.id.wangqihuigu);
		// Published during onCreate, before any click can be handled.
		MeetingMainActivity.instance = this;
		restbangzhu=(LinearLayout)findViewById(R.id.restbangzhu);
    	//跳转到帮助
		restbangzhu.setOnClickListener(new View.OnClickListener() {		
			@Override
			public void onClick(View arg0) {
				// Records this screen under key Activity in the HelpActivity preferences; commit
				// writes synchronously, so the value is stored before HelpActivity starts.
				SharedPreferences sh=getSharedPreferences("HelpActivity", Activity.MODE_PRIVATE);
				SharedPreferences.Editor edit=sh.edit();
				edit.putString("Activity", "MeetingMainActivity");
				edit.commit();
				Intent intent=new Intent(MeetingMainActivity.this,HelpActivity.class);
				startActivity(intent);
			}
		});
		//返回和首页点击
		fanhui.setOnClickListener(fanhuiyouye);
		shouye.setOnClickListener(fanhuiyouye);
		//退出点击
		tuichu.setOnClickListener(tuichuclick);
		//近期会议更多
		jinqihuiyi.setOnClickListener(jinqihuiyigengduo);
		//往期回顾
		wangqihuigu.setOnClickListener(wangqihuigudianji);
		
		meeting_ll1=(LinearLayout)findViewById(R.id.meeting_ll1); 			//第一个的控件
		meeting_createTime1=(TextView)findViewById(R.id.meeting_createTime1);    //会议时间
		meeting_text1=(TextView)findViewById(R.id.meeting_text1);    //会议名称
		meeting_btn1=(Button)findViewById(R.id.meeting_btn1);		//按钮
		meeting_richeng=(RelativeLayout)findViewById(R.id.meeting_richeng);
		
		meeting_ll2=(LinearLayout)findViewById(R.id.meeting_ll2); 			//第二个的控件
		meeting_createTime2=(TextView)findViewById(R.id.meeting_createTime2);    //会议时间
		meeting_text2=(TextView)findViewById(R.id.meeting_text2);    //会议名称
		meeting_btn2=(Button)findViewById(R.id.meeting_btn2);     //按钮
		
		meeting_ll3=(LinearLayout)findViewById(R.id.meeting_ll3); 			//第三个的控件
		meeting_createTime3=(TextView)findViewById(R.id.meeting_createTime3);    //会议时间
		meeting_text3=(TextView)findViewById(R.id.meeting_text3);    //会议名称
		meeting_btn3=(Button)findViewById(R.id.meeting_btn3);		//按钮
		
		meeting_ll4=(LinearLayout)findViewById(R.id.meeting_ll4); 			//第四个的控件
		meeting_createTime4=(TextView)findViewById(R.id.meeting_createTime4);    //会议时间
		meeting_text4=(TextView)findViewById(R.id.meeting_text4);    //会议名称
		meeting_btn4=(Button)findViewById(R.id.meeting_btn4);		//按钮
		
		meeting_ll5=(LinearLayout)findViewById(R.id.meeting_ll5); 			//第五个的控件
		meeting_createTime5=(TextView)findViewById(R.id.meeting_createTime5);    //会议时间
		meeting_text5=(TextView)findViewById(R.id.meeting_text5);    //会议名称
		meeting_btn5=(Button)findViewById(R.id.meeting_btn5);		//按钮
		// The rows start unclickable and are enabled only once a state 1 response is processed.
		keyidianji(false);//不可以点击
	}	

	/**
	 * 会议内容页面
	 * @param v
	 */
	public void tiaozhuanneirong(View v){
		// Stores this screen as the caller in the Activity preferences before leaving.
		SharedPreferences sh=getSharedPreferences("Activity", Activity.MODE_PRIVATE);
		SharedPreferences.Editor edit=sh.edit();
		edit.putString("Activity", "MeetingMainActivity");
		edit.commit();
		Intent intent=new Intent(MeetingMainActivity.this,MeetingContentHyycActivity.class);
		// Needs a tag on the clicked view; only jiazai sets the row and title tags, to the meeting
		// id, which is passed on as Contentid.
		intent.putExtra("Contentid",v.getTag().toString());
		startActivity(intent);
		finish();
	}
	
	/**
	 * 下载文件
	 * @param v
	 */
	public void xiazai(final View v){
		// Precondition: the clicked view carries the Btntext tag that jiazai sets on the buttons;
		// its id is sent as mettingId.
		Map<String, String> m=new HashMap<String, String>();
		Btntext i=(Btntext) v.getTag();
        m.put("mettingId", i.getId());
		String url=PathAddress.HttpPath+"flag.do";
		OkHttpClientManager.postAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
			
			@Override  
			public void onError(Request request, Exception e) {
				if (PathAddress.isNetworkAvailable(MeetingMainActivity.this)){
					e.printStackTrace();
					Toast.makeText(getApplicationContext(), "数据出现异常", Toast.LENGTH_LONG).show();
				} else {
					Toast.makeText(MeetingMainActivity.this, "网络异常无法下载", Toast.LENGTH_LONG).show();
				} 
			}
			
			@Override  
			public void onResponse(String response) {  
			    // Defaults to 1, so a reply that cannot be parsed selects New_File_download.
			    int state=1;
				try {
					JSONArray jsonArray = new JSONArray(response);
					JSONObject json = jsonArray.getJSONObject(0);
					state = json.getInt("state");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// A state below 1, e.g. a reply [{"state":0}], selects File_download; 1 or more
				// selects New_File_download. Both get the clicked button and start with
				// GoDownload.
				if(state<1){
					File_download m_dow=new File_download(MeetingMainActivity.this, v);	
					m_dow.GoDownload();
				}else{
					New_File_download new_file_download = new New_File_download(MeetingMainActivity.this, v);	
					new_file_download.GoDownload();
				}
				
			}  
		},m);  
		
	}
	
	
	/**
	 * 转到日程活动页面
	 * @param v
	 */
	public void GoRiCheng(View v){
		Intent intent=new Intent(MeetingMainActivity.this,Meeting_ScheduleActivity.class);
		// The tag is the first meeting's id, set on meeting_richeng by jiazai.
		intent.putExtra("Contentid",v.getTag().toString());
		startActivity(intent);
		finish();
		
	}
	
	//退出按钮
	View.OnClickListener tuichuclick=new View.OnClickListener() {	
		@Override
		public void onClick(View arg0) {
			// Starts LoginActivity and finishes this one, so Back does not return here.
			Intent intent=new Intent(MeetingMainActivity.this,LoginActivity.class);
    		startActivity(intent);
    		finish();
		}
	};
	
	//返回和首页
	View.OnClickListener fanhuiyouye=new View.OnClickListener() {	
		@Override
		public void onClick(View v) {
			 // Back and home share this handler, so both lead to MainActivity.
			 fuiclick();
		}
	};
	
	private void fuiclick(){
		// Starts MainActivity and finishes this screen, so it leaves the back stack.
		Intent intent=new Intent(this,MainActivity.class);
		startActivity(intent);
		finish();
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event){
		// Only Back leaves this screen; other keys get the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			fuiclick();
		}
		// The default handling still runs and its result is returned for every key, including Back
		// after fuiclick has run.
		return super.onKeyDown(keyCode, event);
		
	}
	
	/**
	 * 近期会议更多的点击事件
	 */
		View.OnClickListener jinqihuiyigengduo=new View.OnClickListener() {	
			@Override
			public void onClick(View v) {
				// Like the other footer links, the meeting list replaces this screen instead of
				// stacking on top of it.
				Intent intent=new Intent(MeetingMainActivity.this,MeetingListActivity.class);
				startActivity(intent);
				finish();
			}
		}; 
	
		/**
		 * 往期回顾的点击事件
		 */
			View.OnClickListener wangqihuigudianji=new View.OnClickListener() {	
				@Override
				public void onClick(View v) {
					// Past meetings also replace this screen by finishing it after the start.
					Intent intent=new Intent(MeetingMainActivity.this,To_ReviewActivity.class);
					startActivity(intent);
					finish();
				}
			}; 
			
			/**
			 * 头部按钮点击
			 */
			public void OnHead(View v) {
				// Dispatches by view id and, unlike the other links, does not finish this screen.
				// The two app cases hand a package name and a not-installed message to
				// OpenApplication; other ids do nothing.
				switch (v.getId()) {
				case R.id.iv_lxyd:
					Intent intentfile = new Intent(this, File_PathActivity.class);
					startActivity(intentfile);
					break;
				case R.id.weixin:
					String packageName1 = "com.tencent.mm";
					String toast1 = "没有安装微信，请下载。";
					OpenApplication.dopenapp(getApplicationContext(), packageName1, toast1);
					break;
				case R.id.xinlang:
					String packageName2 = "com.sina.weibo";
					String toast2 = "没有安装微博，请下载。";
					OpenApplication.dopenapp(getApplicationContext(), packageName2, toast2);
					break;
				}
			}
}
