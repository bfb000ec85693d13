/*
 * Network helpers that classify the current connection. The boolean checks all treat a null
 * NetworkInfo as not connected, and getConnectionType combines them into a label for reporting.
 * Speed is judged only from the connection type and, for mobile, the radio subtype.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import sh.whisper.whipser.common.net.Connectivity;

public class NetworkUtils {
    /**
     * Returns the active network's info, or null when no network is active.
     */
    public static NetworkInfo getActiveNetworkInfo2(Context context) {
            ConnectivityManager connectivityManager =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            return networkInfo;
        }

        /**
         * Returns false when the network is null or disconnected; otherwise isFastSubtype decides,
         * so a connected Wi-Fi network reports fast.
         */
        public static boolean isFastConnection(NetworkInfo networkInfo)
        {
            if(networkInfo != null && networkInfo.isConnected())
            {
                return isFastSubtype(networkInfo.getType(), networkInfo.getSubtype());
            }

            return  false;
        }

        public static boolean isConnected(NetworkInfo networkInfo)
        {
            if(networkInfo != null)
                return networkInfo.isConnected();
            return false;
        }

        /**
         * True only for a connected TYPE_MOBILE network; every other type, including the other
         * mobile variants, gives false.
         */
        public static boolean isMobile(NetworkInfo networkInfo)
        {
            if(networkInfo != null && networkInfo.isConnected()
                    && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE)
                return true;
            return false;
        }

        /**
         * Produces one of four labels: "not_connected", "wifi", "mobile_fast" or "mobile_slow".
         * Any connected network that is not TYPE_MOBILE, such as Ethernet, is labelled "wifi". For
         * example, a connected mobile network on EDGE appends "mobile_" and then "slow".
         */
        public static String getConnectionType(Context context)
        {
            // The info comes from Connectivity.getNetworkInfo, not from getActiveNetworkInfo2.
            NetworkInfo networkInfo = Connectivity.getNetworkInfo(context);

            StringBuilder result = new StringBuilder();
            if(isConnected(networkInfo))
            {
                if(isMobile(networkInfo))
                {
                    result.append("mobile_");
                    if(isFastConnection(networkInfo))
                        result.append("fast");
                    else
                        result.append("slow");
                }else
                {
                    result.append("wifi");
                }

            }else
            {

                result.append("not_connected");
            }

            return result.toString();
        }

        /**
         * Wi-Fi is always fast, and any network type other than mobile or Wi-Fi is slow. For
         * mobile, EVDO revisions 0, A and B, HSDPA, HSPA, HSUPA, HSPA+, UMTS, eHRPD and LTE count
         * as fast. 1xRTT, CDMA, EDGE, GPRS, iDEN, unknown and any unlisted subtype count as slow.
         */
        public static boolean isFastSubtype(int networkType, int networkSubType)
        {
            boolean isFast = false;

            switch (networkType) {
                case ConnectivityManager.TYPE_MOBILE:
                    switch (networkSubType) {
                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                            isFast = false;
                            break;
                        case TelephonyManager.NETWORK_TYPE_CDMA:
                            isFast = false;
                            break;
                        case TelephonyManager.NETWORK_TYPE_EDGE:
                            isFast = false;
                            break;
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                            isFast = true;
                            break;
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                            isFast = true;
                            break;
                        case TelephonyManager.NETWORK_TYPE_GPRS:
                            isFast = false;
                            break;
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                            isFast = true;
                            break;
                        case TelephonyManager.NETWORK_TYPE_HSPA:
                            isFast = true;
                            break;
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                            isFast = true;
                            break;
                        case TelephonyManager.NETWORK_TYPE_UMTS:
                            isFast = true;
                            break;
                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                            isFast = true;
                            break;
                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                            isFast = true;
                            break;
                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                            isFast = true;
                            break;
                        case TelephonyManager.NETWORK_TYPE_IDEN:
                            isFast = false;
                            break;
                        case TelephonyManager.NETWORK_TYPE_LTE:
                            isFast = true;
                            break;
                        case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                            isFast = false;
                            break;
                        default:
                            isFast = false;
                            break;
                    }
                    break;
                case ConnectivityManager.TYPE_WIFI:
                    isFast = true;
                    break;
                default:
                    isFast = false;
                    break;
            }

            return isFast;
        }
}
