/*
 * Gathers the mod's identifier, display name, link targets and version parts as public static
 * strings for other code to read; nothing here computes or checks them.
 */
package journeymap.common;

/**
 * This class holds some useful pieces of information
 */
public class JM {
    /**
     * Most fields are not final, so any code can reassign them at runtime; only the two web map
     * download links and WEBMAP_URL are constants.
     */
    public static String MOD_ID = "journeymap";
    public static String SHORT_MOD_NAME = "JourneyMap";
    public static String DISCORD_URL = "https://discord.gg/eP8gE69";
    public static String DOWNLOAD_URL = "http://minecraft.curseforge.com/projects/journeymap/files/";
    public static String VERSION_URL = "https://forge.curseupdate.com/32274/journeymap";
    public static String WEBSITE_URL = "http://mapmod.example/";
    public static final String WEB_MAP_CURSEFORGE_DOWNLOAD_URL = "https://www.curseforge.com/minecraft/mc-mods/journeymap-web-map";
    public static final String WEB_MAP_MODRINTH_DOWNLOAD_URL = "https://modrinth.com/mod/journeymap-web-map";
    public static String MC_VERSION = "26.4";
    public static String LOADER_VERSION = "0.169.2+26.4";
    public static String LOADER_NAME = "fabric";
    /**
     * The version is split into separate major, minor, micro and patch strings, with the patch
     * part left empty.
     */
    public static String VERSION_MAJOR = "6";
    public static String VERSION_MINOR = "0";
    public static String VERSION_MICRO = "12";
    public static String VERSION_PATCH = "";
    public static String MIN_CLIENT_VERSION = "6.0.6";
    public static String MIN_SERVER_VERSION = "6.0.6";

    public static final String WEBMAP_URL = "@WEBMAP_URL@";
}
