// Stand-in for the air around the phone: which stand-in bikes are in radio range. The FastBle
// stand-in (com.clj.fastble.BleManager) scans and connects only to these. By default one bike,
// MAC StandInBike.DEFAULT_MAC, is in range so the app can run.
package standin.bike;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BikesInRange {

    private static final List<StandInBike> BIKES = new CopyOnWriteArrayList<>();

    static {
        BIKES.add(new StandInBike());
    }

    public static List<StandInBike> all() {
        return BIKES;
    }

    public static StandInBike find(String mac) {
        for (StandInBike bike : BIKES) {
            if (bike.getMac().equalsIgnoreCase(mac)) {
                return bike;
            }
        }
        return null;
    }

    public static void add(StandInBike bike) {
        BIKES.add(bike);
    }

    /**
     * The bike leaves range (or is switched off): a link to it is lost.
     */
    public static void remove(StandInBike bike) {
        BIKES.remove(bike);
        bike.dropLink();
    }

    /**
     * Back to the default: one fresh bike with StandInBike.DEFAULT_MAC, which is returned.
     */
    public static StandInBike reset() {
        for (StandInBike bike : BIKES) {
            remove(bike);
        }
        StandInBike bike = new StandInBike();
        BIKES.add(bike);
        return bike;
    }
}
