/*
 * Declares one callback through which an implementer learns which BackHandledFragment is currently
 * selected.
 */
package com.talrobex.Method;

public interface BackHandledInterface{

	// 记录当前要处理Back事件的Fragment
	public abstract void setSelectedFragment(BackHandledFragment selectedFragment);

}
