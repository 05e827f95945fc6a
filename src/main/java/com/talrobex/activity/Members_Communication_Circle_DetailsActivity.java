/*
 * Lets the user add comments to a list on a detail screen, held only in memory. onCreate binds an
 * empty list to the adapter. comment_send, wired from the layout, turns the text field into a
 * Comment, gives it to the adapter, and clears the field.
 */
package com.talrobex.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.talrobex.Entity.Comment;
import com.talrobex.R;
import com.talrobex.adapter.Members_Communication_Circle_Details_Adapter;

import java.util.ArrayList;
import java.util.List;

public class Members_Communication_Circle_DetailsActivity extends Activity {
	private EditText comment_content;
	private ListView jlqdetails_lv;
	/**
	 * Passed to the adapter when it is built; comment_send reads its size to number the next
	 * commenter.
	 */
	private List<Comment>data;
	Members_Communication_Circle_Details_Adapter adapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.members_communication_circle_details);
		comment_content=(EditText) findViewById(R.id.comment_content);
		jlqdetails_lv=(ListView) findViewById(R.id.jlqdetails_lv);
		data=new ArrayList<Comment>();
		adapter=new Members_Communication_Circle_Details_Adapter(getApplicationContext(), data);
		jlqdetails_lv.setAdapter(adapter);
	}
	public void comment_send(View view) {
		// Only the exact empty string is rejected, so text made only of spaces is still accepted.
		if(comment_content.getText().toString().equals("")){
			Toast.makeText(getApplicationContext(), "评论不能为空！", Toast.LENGTH_SHORT).show();
		}else{
			Comment comment=new Comment();
			// The label counts from one: with two entries already in data, the number in the label
			// is 3.
			comment.setName("评论者"+(data.size()+1)+"：");
			comment.setContent(comment_content.getText().toString());
			adapter.addComment(comment);
			// Clearing the field lets the user type the next comment without deleting the last
			// one.
			comment_content.setText("");
			Toast.makeText(getApplicationContext(), "评论成功！", Toast.LENGTH_SHORT).show();
		}
	}

}
