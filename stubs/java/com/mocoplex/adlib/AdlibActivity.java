/*
 * Stand-in for the Mocoplex adlib ad SDK (com.mocoplex.adlib), which no package registry serves.
 * It is a plain Activity that shows no ads: only the member the game calls is here, and it does
 * nothing. The layout's ads view stays an empty container.
 */
package com.mocoplex.adlib;

import android.app.Activity;

public class AdlibActivity extends Activity
{
	/**
	 * The SDK would put its banner in the view with this id; the stand-in leaves it empty.
	 */
	public void setAdsContainer(int viewId)
	{
	}
}
