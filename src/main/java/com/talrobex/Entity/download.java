/*
 * Splits a file link of the form address?folder$name&... into a download address, a folder path
 * and a file name.
 */
package com.talrobex.Entity;

public class download {
	private String url;
	private String wenjianjia;
	private String wenjian;

	public void setFileurl(String fileurl) {
		// 格式: 地址?文件夹$文件名&其他参数, 文件夹中的"_"表示"/"
		String s[]=fileurl.split("\\?");
		url=s[0];
		s=s[1].split("\\$");
		wenjianjia=s[0].replace("_", "/");
		wenjian=s[1].split("\\&")[0];
		if(wenjian.length()>80){
			wenjian=wenjian.substring(0,80)+"...";
		}
		// 文件名加上地址中的扩展名
		String hou[]=url.split("\\.");
		int len=hou.length;
		wenjian+="."+hou[len-1];
	}


	public String getUrl() {
		return url;
	}

	public String getWenjianjia() {
		return wenjianjia;
	}

	public String getWenjian() {
		return wenjian;
	}



}
