package com.talrobex.adapter;

import android.content.Context;

import com.talrobex.Entity.MeetingContent;
import com.talrobex.R;

import java.util.List;

/**
 * One row a material category: its title beside a folder icon, with the category id as the title's tag.
 */
public class TabImageListAdapter extends TabListAdapter {

	/**
	 * These are the same rows as TabListAdapter, but in the image layout with the title at
	 * iv_texttitle.
	 */
	public TabImageListAdapter(Context context, List<MeetingContent> list) {
		super(context, list, R.layout.fragment_imagelistview_item, R.id.iv_texttitle);
	}
}
