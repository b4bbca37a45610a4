// Stand-in for the ad engine's Facebook sharing handler: the game only declares fields of this type.
package android.engine;

public class FacebookHandler {
}
