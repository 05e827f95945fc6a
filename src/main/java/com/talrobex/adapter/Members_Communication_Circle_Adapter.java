/*
 * Renders posts of a member discussion feed as ListView rows with author name, a summary that
 * collapses past 80 characters, and up to four 300×300 images. Image URLs are fetched
 * asynchronously with OkHttp and decoded off the main thread. Each finished image is posted back
 * to the main looper, where it is set on its ImageView and stored in a bitmap cache keyed by URL.
 * Later binds of a cached URL skip the network. Tapping an image opens an ImageDialog for the URL
 * in that view's tag. A toggle view swaps between truncated and full summary text kept in the
 * summary view's tag.
 */
package com.talrobex.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrobex.Entity.JLQ;
import com.talrobex.R;
import com.talrobex.View.ImageDialog;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Members_Communication_Circle_Adapter extends BaseAdapter {
	private Context context;
	private List<JLQ> list;
	/**
	 * Bitmap cache keyed by download URL, read in getView and written only on the main thread
	 * inside xiazaitu's posted Runnable. It is emptied completely once it reaches 50 entries.
	 */
	private Map<String, Bitmap> images = new HashMap<String, Bitmap>();
	boolean istf = false;

	/**
	 * Shared by every image view; the tag it reads is the post's F1–F4 value, not the URL loaded
	 * into the thumbnail.
	 */
	View.OnClickListener imageonclick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			ImageDialog dialog = new ImageDialog(context);
			dialog.setImage(v.getTag().toString());
		}
	};

	public Members_Communication_Circle_Adapter(Context context,
			List<JLQ> list) {
		this.context = context;
		this.list = list;
	}

	public int getCount() {
		return list.size();
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * Reuses the row's ViewHolder when recycled, then rebinds summary, name and the image strip
	 * from the JLQ at this position.
	 */
	@SuppressLint("NewApi")
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.members_communication_circle_item, null);
			holder = new ViewHolder();
			holder.ll_image = (LinearLayout) convertView
					.findViewById(R.id.image_LL);

			holder.zhengwen = (TextView) convertView
					.findViewById(R.id.jlq_content);
			holder.zhanshi = (TextView) convertView.findViewById(R.id.zhanshi);
			holder.name = (TextView) convertView.findViewById(R.id.jlq_name);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final JLQ jlq = list.get(position);

		// 设置正文
		String nei = jlq.getSummary();
		// Summaries longer than 80 characters show the first 80 plus an ellipsis, keep the full
		// text in the tag for the toggle, and start collapsed. For example, a 120-character
		// summary shows 80 characters and the toggle. Shorter ones show whole with the toggle
		// hidden.
		if (nei.length() > 80) {
			String snei = nei.substring(0, 80).toString();
			holder.zhengwen.setText(snei + "...");
			holder.zhengwen.setTag(nei);
			holder.zhanshi.setVisibility(View.VISIBLE);
			holder.zhanshi.setText("展示全部  ↓");
			holder.flag = false;
		} else {
			holder.zhengwen.setText(nei);
			holder.zhengwen.setTag(nei);
			holder.zhanshi.setVisibility(View.GONE);
		}

		holder.name.setText(jlq.getName());
		// The name view's tag keeps the post's row id.
		holder.name.setTag(jlq.getRowId());

		// Image views are created fresh on every bind, so the strip is cleared first or a recycled
		// row would keep the previous post's images.
		holder.ll_image.removeAllViews();

		String f1 = jlq.getF1_t();

		// An empty thumbnail URL leaves this slot out entirely; the same test guards slots two to
		// four.
		if (!f1.equals(null) && !f1.equals("")) {
			ImageView iv1 = new ImageView(context);
			ViewGroup.LayoutParams params1 = new ViewGroup.LayoutParams(300, 300);
			iv1.setLayoutParams(params1);

			// A cached bitmap is shown immediately; otherwise the view stays blank until
			// xiazaitu's download finishes.
			if (images.get(f1) == null) {
				xiazaitu(iv1, f1);
				Log.i("sun", iv1.getBackground() + "");
			} else {
				iv1.setImageBitmap(images.get(f1));
				Log.i("sun", "hahahh ");
			}
			iv1.setTag(jlq.getF1());
			iv1.setOnClickListener(imageonclick);
			holder.ll_image.addView(iv1);

			// A 50×50 spacer follows each image, so a row with all four images adds eight
			// children.
			View v1 = new View(context);
			v1.setLayoutParams(new ViewGroup.LayoutParams(50, 50));
			holder.ll_image.addView(v1);
		}
		String f2 = jlq.getF2_t();

		if (!f2.equals(null) && !f2.equals("")) {
			ImageView iv2 = new ImageView(context);
			ViewGroup.LayoutParams params2 = new ViewGroup.LayoutParams(300, 300);
			iv2.setLayoutParams(params2);

			if (images.get(f2) == null) {
				xiazaitu(iv2, f2);
			} else {
				iv2.setImageBitmap(images.get(f2));
			}
			iv2.setTag(jlq.getF2());
			iv2.setOnClickListener(imageonclick);
			holder.ll_image.addView(iv2);

			View v1 = new View(context);
			v1.setLayoutParams(new ViewGroup.LayoutParams(50, 50));
			holder.ll_image.addView(v1);
		}

		String f3 = jlq.getF3_t();

		if (!f3.equals(null) && !f3.equals("")) {
			ImageView iv3 = new ImageView(context);
			ViewGroup.LayoutParams params3 = new ViewGroup.LayoutParams(300, 300);
			iv3.setLayoutParams(params3);
			if (images.get(f3) == null) {
				xiazaitu(iv3, f3);
			} else {
				iv3.setImageBitmap(images.get(f3));
			}
			iv3.setTag(jlq.getF3());
			iv3.setOnClickListener(imageonclick);
			holder.ll_image.addView(iv3);

			View v1 = new View(context);
			v1.setLayoutParams(new ViewGroup.LayoutParams(50, 50));
			holder.ll_image.addView(v1);
		}

		String f4 = jlq.getF4_t();

		if (!f4.equals(null) && !f4.equals("")) {
			ImageView iv4 = new ImageView(context);
			ViewGroup.LayoutParams params4 = new ViewGroup.LayoutParams(300, 300);
			iv4.setLayoutParams(params4);
			if (images.get(f4) == null) {

				xiazaitu(iv4, f4);
			} else {
				iv4.setImageBitmap(images.get(f4));
			}

			iv4.setTag(jlq.getF4());
			iv4.setOnClickListener(imageonclick);
			holder.ll_image.addView(iv4);

			View v4 = new View(context);
			v4.setLayoutParams(new ViewGroup.LayoutParams(50, 50));
			holder.ll_image.addView(v4);
		}

		// Replaces the toggle's listener on each bind so it acts on this holder's current text.
		setListener(holder);
		return convertView;
	}

	/**
	 * Builds a new OkHttpClient per call and enqueues the GET. The view and URL are captured, and
	 * the result lands on whichever ImageView was created for this bind.
	 */
	private void xiazaitu(final ImageView v, final String url) {

		final Handler mDelivery;
		// OkHttp callbacks run on a background thread, so this main-looper Handler is what allows
		// the view and the cache map to be touched.
		mDelivery = new Handler(Looper.getMainLooper());

		OkHttpClient mOkHttpClient = new OkHttpClient();
		final Request request = new Request.Builder().url(url).build();
		final Call call = mOkHttpClient.newCall(request);
		call.enqueue(new Callback() {

			// A failed request leaves the image view empty and adds nothing to the cache, so the
			// next bind of that URL tries again.
			@Override
			public void onFailure(Request failedRequest, IOException e) {

			}

			@Override
			public void onResponse(Response response) throws IOException {
				InputStream is = response.body().byteStream();

				BitmapFactory.Options ops = new BitmapFactory.Options();
				ops.inJustDecodeBounds = false;

				// Decoding happens on the callback thread at full size; the stream's body is
				// closed after decoding.
				final Bitmap bm = BitmapFactory.decodeStream(is, null, ops);
				response.body().close();

				mDelivery.post(new Runnable() {
					@Override
					public void run() {
						v.setImageBitmap(bm);
						// Before a 51st entry can be added, the whole map is dropped, bounding it
						// at 50 bitmaps.
						if (images.size() >= 50) {
							images.clear();
						}
						images.put(url, bm);
					}
				});
			}
		});
	}

	/**
	 * Flips holder.flag on each tap. When it is true, the full text from the summary's tag is
	 * shown with the collapse label. When it is false, the text is cut back to 80 characters plus
	 * an ellipsis.
	 */
	private void setListener(final ViewHolder holder) {
		holder.zhanshi.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (holder.flag) {
					holder.flag = false;
					holder.zhanshi.setText("展示全部  ↓");
					String nei = holder.zhengwen.getTag().toString();
					String snei = nei.substring(0, 80).toString();
					holder.zhengwen.setText(snei + "...");
				} else {
					holder.flag = true;
					holder.zhanshi.setText("收起  ↑");
					String nei = holder.zhengwen.getTag().toString();
					holder.zhengwen.setText(nei);
				}
			}
		});
	}

	private void isOverFlowed(final TextView v, final View con,
			final TextView vv) {
		Paint paint = v.getPaint();
		paint.measureText(v.getText().toString());
		v.post(new Runnable() {
			@Override
			public void run() {
				int i = v.getLineCount();
				if (i > 3) {
					vv.setVisibility(View.VISIBLE);
					v.setLines(3);
				} else {
					vv.setVisibility(View.GONE);
					v.setLines(3);
				}
			}
		});
	}

	static class ViewHolder {
		View ll_zan;
		View ll_pinglun;
		ImageView iv_zan;
		TextView zhengwen, name, tv_zan, zhanshi;
		LinearLayout ll_image;
		/**
		 * The row's own expand flag, reset whenever the row is bound to a post.
		 */
		boolean flag;
	}

}
