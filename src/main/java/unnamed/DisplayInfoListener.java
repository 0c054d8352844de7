/*
 * Listens for telephony display-info changes and reports a network-type code to its NetworkReply.
 * The code is 10 when the override type is LTE advanced pro, NR NSA or NR advanced, and 5
 * otherwise.
 */
package unnamed;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

/**
 * Tells a 4G network from a 5G one by the display info the platform reports: 5G types give 10,
 * others 5.
 */
public final class DisplayInfoListener extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
    public final NetworkReply owner;

    public DisplayInfoListener(NetworkReply owner) {
        this.owner = owner;
    }

    @Override
    public void onDisplayInfoChanged(TelephonyDisplayInfo telephonyDisplayInfo) {
        int overrideType = telephonyDisplayInfo.getOverrideNetworkType();
        // Example: OVERRIDE_NETWORK_TYPE_NONE matches none of the three types, so
        // updateNetworkType receives 5.
        boolean is5g = overrideType == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_LTE_ADVANCED_PRO
                || overrideType == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA
                || overrideType == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_ADVANCED;
        owner.updateNetworkType(is5g ? 10 : 5);
    }
}
