/*
 * Reports whether the device has an active network that is connected or still connecting, by
 * asking ConnectivityManager.
 */
package com.telvovan.henle.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtils {

    public static boolean hasConnection(Context context) {
        return new Manager(context).hasConnection();
    }

    public static class Manager {

        private final Context context;

        /**
         * Keeping the application context means a Manager built from an Activity does not hold on
         * to that Activity.
         */
        public Manager(Context context) {
            this.context = context.getApplicationContext();
        }

        /**
         * A missing connectivity service and the lack of an active network both count as no
         * connection.
         */
        public boolean hasConnection() {
            ConnectivityManager manager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            if (manager != null) {
                NetworkInfo networkInfo = manager.getActiveNetworkInfo();
                return (networkInfo != null && networkInfo.isConnectedOrConnecting());
            } else {
                return false;
            }
        }
    }
}
