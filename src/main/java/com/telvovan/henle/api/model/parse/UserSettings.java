/*
 * Gson model of account settings: device limit, feature flags, institution, member expiry and
 * registered devices. Dates arrive as objects with a type tag and an iso string and are held in
 * Time, whose getTime turns the iso text into a display date.
 */
package com.telvovan.henle.api.model.parse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

public class UserSettings implements Serializable {

    @SerializedName("deviceLimit")
    int deviceLimit;

    @SerializedName("allowDevMode")
    boolean allowDevMode;

    @SerializedName("emailVerified")
    boolean emailVerified;

    @SerializedName("enablePrinting")
    boolean enablePrinting;

    @SerializedName("institutionId")
    String institutionId;

    @SerializedName("memberAccountExpiryDate")
    Time memberAccountExpiryDate;

    /**
     * Starts as an empty list, so a response without a devices key still yields a list.
     */
    @SerializedName("devices")
    List<Device> devices = new ArrayList<>();

    public int getDeviceLimit() {
        return deviceLimit;
    }

    public boolean isAllowDevMode() {
        return allowDevMode;
    }

    public boolean isEmailVerified() {
        return emailVerified;
    }

    public boolean isEnablePrinting() {
        return enablePrinting;
    }

    public List<Device> getDevices() {
        return devices;
    }

    public String getInstitutionId() {
        return institutionId;
    }

    public Time getMemberAccountExpiryDate() {
        return memberAccountExpiryDate;
    }

    /**
     * One registered device: its id, names, model and when it was last launched.
     */
    public static class Device implements Serializable {
        @SerializedName("deviceId")
        String deviceId;

        @SerializedName("deviceModelName")
        String deviceModelName;

        @SerializedName("deviceModel")
        String deviceModel;

        @SerializedName("deviceName")
        String deviceName;
        @SerializedName("lastLaunchedAt")
        Time lastLaunchedAt;

        public String getDeviceName() {
            return deviceName;
        }

        public String getDeviceModel() {
            return deviceModel;
        }

        public String getDeviceModelName() {
            return deviceModelName;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public Time getLastLaunchedAt() {
            return lastLaunchedAt;
        }
    }

    public static class Time implements Serializable {

        /**
         * Joda's full ISO parser needs a date, a time with fractional seconds and an offset, and
         * throws IllegalArgumentException on any other shape. Both formatters are immutable and
         * are shared statically by every Time.
         */
        private static final DateTimeFormatter parser = ISODateTimeFormat.dateTime();
        /**
         * Prints the abbreviated month, a two-digit day and a four-digit year, with the month name
         * in the default locale.
         */
        private static final DateTimeFormatter formatter = DateTimeFormat.forPattern("MMM dd, yyyy");
        @SerializedName("__type")
        String type;
        @SerializedName("iso")
        String iso;

        public String getType() {
            return type;
        }

        public String getIso() {
            return iso;
        }

        /**
         * The parsed instant is converted to the default time zone before printing, so near
         * midnight the shown day can differ from the day written in the iso text.
         */
        public String getTime() {
            final DateTime dateTime = parser.parseDateTime(iso);
            return formatter.print(dateTime);
        }
    }
}
