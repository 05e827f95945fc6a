/*
 * Lists the folder held in current in a ListView, descends into folders on tap and hands files to
 * another app by their MIME type. show replaces current and files together, so the click handler
 * indexes files by the same positions the adapter shows. Back climbs one level at a time until
 * current equals ROOT again.
 */
package com.talrobex.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.talrobex.Method.ToastOpen;
import com.talrobex.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//离线阅读: 浏览下载到 /sdcard/motf 的文件夹和文件, 用对应的程序打开文件
public class File_PathActivity extends Activity {
	private static final File ROOT = new File("/sdcard/motf");
	private ListView listview;
	private File current = ROOT;
	/**
	 * Sorted listing of current; index i is list row i.
	 */
	private File[] files;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.file_path);
		listview = (ListView) findViewById(R.id.listview);
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (files[position].isDirectory()) {
					show(files[position]);
				} else {
					open(files[position]);
				}
			}
		});
		show(ROOT);
	}

	private void show(File folder) {
		current = folder;
		// listFiles returns null when the folder is missing or unreadable; replacing it with an
		// empty array keeps the loop and the click handler working and leads to the toast.
		files = folder.listFiles();
		if (files == null) {
			files = new File[0];
		}
		// File compares by path, so entries sort by name within the folder, with folders and files
		// mixed.
		Arrays.sort(files);
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		for (File file : files) {
			Map<String, Object> row = new HashMap<String, Object>();
			row.put("icon", file.isDirectory() ? R.drawable.ex_folder : R.drawable.ex_doc);
			row.put("name", file.getName());
			rows.add(row);
		}
		listview.setAdapter(new SimpleAdapter(this, rows, R.layout.file_path_item,
				new String[]{"icon", "name"}, new int[]{R.id.imageView, R.id.textView}));
		if (files.length == 0) {
			ToastOpen.show(this, "没有离线文件", Toast.LENGTH_SHORT);
		}
	}

	private void open(File file) {
		String name = file.getName();
		String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
				name.substring(name.lastIndexOf('.') + 1).toLowerCase());
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(file), type == null ? "*/*" : type);
		try {
			startActivity(intent);
		} catch (ActivityNotFoundException e) {
			ToastOpen.show(this, "没有可以打开此文件的程序", Toast.LENGTH_SHORT);
		}
	}

	// 返回上一级文件夹, 在最上层时关闭
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && !current.equals(ROOT)) {
			// Folders are entered only from ROOT downward, so the parent of any non-root folder is
			// ROOT or below it, and the equals check stops the climb at ROOT.
			show(current.getParentFile());
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
