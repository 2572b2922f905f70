package fr.fenvitix.livewallpaper.constants;

public class ConstantsSmartAdServer 
{
	/**
	 * SET TRUE IF YOU HAVE ENABLED ADS
	 */
	public static final boolean PUB_ENABLED = true;
	
	/**
	 * Passed to loadAd only when PUB_ENABLED is true.
	 */
	public static final int SITE_ID 	= 0;
	public static final String PAGE_ID 	= "PAGE_ID_PLACEHOLDER";
	public static final int FORMAT_ID 	= 0;

}
