/*
 * Four callbacks for an ad's start, finish, error and click, each given one string.
 */
package ad.intf;

/*ads events back to the game's scripts*/

public interface n7ad_callback{

    void adsStart(String id);

    void adsFinish(String id);

    void adsError(String msg);

    void adsClick(String id);
}
