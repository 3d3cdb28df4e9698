/*
 * Stand-in for the Mocoplex adlib ad SDK (com.mocoplex.adlib), which no package registry serves.
 * Shows no ads: the configuration calls the game makes are accepted and ignored.
 */
package com.mocoplex.adlib;

public class AdlibConfig
{
	private static AdlibConfig m_Instance = new AdlibConfig();
	
	public static AdlibConfig getInstance() { return m_Instance; }
	
	private AdlibConfig()
	{
	}
	
	/**
	 * The SDK maps an ad network name to its adapter class; the stand-in loads nothing.
	 */
	public void bindPlatform(String platform, String className)
	{
	}
	
	/**
	 * The SDK's application key; unused by the stand-in.
	 */
	public void setAdlibKey(String key)
	{
	}
}
