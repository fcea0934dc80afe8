/*
 * Serializable base for web API beans that adds a single public callback string.
 */
package com.bramenia.android.vgo.basewebapi.webapi.bean;

import com.bramenia.android.vgo.data.BaseData;

import java.io.Serializable;

public class BaseBean extends BaseData implements Serializable {

	public String callback;
}
