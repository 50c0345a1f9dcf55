/*
 * A lazily created singleton that reports a fixed 960 by 640 size and holds one DisplayCallback.
 * The holder class is initialized on the first getInstance() call, which creates the single
 * instance.
 */
package com.calvira.salam.view.common.wedget.floatwindow;

public class ScreenConfig {

	private DisplayCallback mCallback = null;

	private ScreenConfig() {
	}

	/**
	 * 单例
	 */
	public static ScreenConfig getInstance() {
		return SingletonHolder.instance;
	}

	/**
	 * 获取屏幕的宽度
	 */
	public int getWidth() {
		return 960;
	}

	/**
	 * 获取屏幕的高度
	 */
	public int getHeight() {
		return 640;
	}

	public void setCallback(DisplayCallback callback) {
		// This replaces any earlier callback; passing null clears it.
		this.mCallback = callback;
	}

	public DisplayCallback getCallback() {
		return mCallback;
	}

	private static class SingletonHolder {
		private static final ScreenConfig instance = new ScreenConfig();
	}
}
