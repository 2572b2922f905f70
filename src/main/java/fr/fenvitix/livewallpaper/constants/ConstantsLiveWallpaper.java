package fr.fenvitix.livewallpaper.constants;

/**
 * Values shared by the wallpaper service and its settings screen.
 */
public class ConstantsLiveWallpaper 
{
	/**
	 * Temps du Handler qui permet de lancer l'UPDATE toutes les x secondes
	 */
	public static final float TIME_HANDLER = 0.2f;
	/**
	 * Nom du SharedPreferences
	 */
	public static final String SHARED_PREFS_NAME = "lwsettings";
    /**
     * Nom de l'ecran de preferences
     */
    public static final String KEY_PREF_SCREEN = "wallpaper_settings";
}
