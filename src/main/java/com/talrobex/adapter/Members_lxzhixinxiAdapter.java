/*
 * Pages a ViewPager through a fixed list of ready-made views. A page is added to the container
 * when the pager asks for it and removed when the pager drops it. The view itself serves as the
 * page's key object, which is why isViewFromObject compares by identity.
 */
package com.talrobex.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * The duty-record pager over the given pages.
 */
public class Members_lxzhixinxiAdapter extends PagerAdapter {
	private Context context;
	private ArrayList<View> pages;

	public Members_lxzhixinxiAdapter(Context context, ArrayList<View> pages) {
		this.context = context;
		this.pages = pages;
	}

	@Override
	public int getCount() {
		return pages.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// A view can have only one parent, so a page must have been removed by destroyItem before
		// it is added again.
		container.addView(pages.get(position));
		return pages.get(position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
