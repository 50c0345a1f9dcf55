/*
 * Holds a fixed table that pairs server error codes with string resources and turns a code into
 * localized text. ExceptionHandle calls getErrorMessage with the code from a ServerException. A
 * match returns the resource string read through BaseModuleApp.context. No match returns an empty
 * string, which that caller treats as the signal to use the server's own message instead.
 */
package com.lormevan.base.net.exception;

import android.content.Context;

import com.lormevan.base.BaseModuleApp;
import com.calvira.salam.R;

public class ServerExceptionCode {

    /**
     * Each constant ties one server code to the resource that describes it, and each code appears
     * once: 301, a spread of values from 400 to 499, and several from 504 to 530, with gaps such
     * as 430, 432 and 483 that have no entry.
     */
    public enum ServerErrorCode {
        server_error_code301(301, R.string.server_error_code301),
        server_error_code400(400, R.string.server_error_code400),
        server_error_code405(405, R.string.server_error_code405),
        server_error_code408(408, R.string.server_error_code408),
        server_error_code410(410, R.string.server_error_code410),
        server_error_code411(411, R.string.server_error_code411),
        server_error_code412(412, R.string.server_error_code412),
        server_error_code413(413, R.string.server_error_code413),
        server_error_code414(414, R.string.server_error_code414),
        server_error_code415(415, R.string.server_error_code415),
        server_error_code416(416, R.string.server_error_code416),
        server_error_code417(417, R.string.server_error_code417),
        server_error_code418(418, R.string.server_error_code418),
        server_error_code419(419, R.string.server_error_code419),
        server_error_code420(420, R.string.server_error_code420),
        server_error_code421(421, R.string.server_error_code421),
        server_error_code422(422, R.string.server_error_code422),
        server_error_code423(423, R.string.server_error_code423),
        server_error_code424(424, R.string.server_error_code424),
        server_error_code425(425, R.string.server_error_code425),
        server_error_code426(426, R.string.server_error_code426),
        server_error_code427(427, R.string.server_error_code427),
        server_error_code428(428, R.string.server_error_code428),
        server_error_code429(429, R.string.server_error_code429),
        server_error_code431(431, R.string.server_error_code431),
        server_error_code434(434, R.string.server_error_code434),
        server_error_code435(435, R.string.server_error_code435),
        server_error_code436(436, R.string.server_error_code436),
        server_error_code438(438, R.string.server_error_code438),
        server_error_code439(439, R.string.server_error_code439),
        server_error_code441(441, R.string.server_error_code441),
        server_error_code442(442, R.string.server_error_code442),
        server_error_code444(444, R.string.server_error_code444),
        server_error_code445(445, R.string.server_error_code445),
        server_error_code447(447, R.string.server_error_code447),
        server_error_code449(449, R.string.server_error_code449),
        server_error_code456(456, R.string.server_error_code456),
        /**
         * Entries need not be in numeric order: 456 comes before 451 here, and 450 after 454,
         * because the lookup scans the whole list.
         */
        server_error_code451(451, R.string.server_error_code451),
        server_error_code452(452, R.string.server_error_code452),
        server_error_code453(453, R.string.server_error_code453),
        server_error_code454(454, R.string.server_error_code454),
        server_error_code450(450, R.string.server_error_code450),
        server_error_code460(460, R.string.server_error_code460),
        server_error_code461(461, R.string.server_error_code461),
        server_error_code462(462, R.string.server_error_code462),
        server_error_code463(463, R.string.server_error_code463),
        server_error_code464(464, R.string.server_error_code464),
        server_error_code465(465, R.string.server_error_code465),
        server_error_code467(467, R.string.server_error_code467),
        server_error_code469(469, R.string.server_error_code469),
        server_error_code470(470, R.string.server_error_code470),
        server_error_code471(471, R.string.server_error_code471),
        server_error_code472(472, R.string.server_error_code472),
        server_error_code473(473, R.string.server_error_code473),
        server_error_code474(474, R.string.server_error_code474),
        server_error_code475(475, R.string.server_error_code475),
        server_error_code476(476, R.string.server_error_code476),
        server_error_code477(477, R.string.server_error_code477),
        server_error_code478(478, R.string.server_error_code478),
        server_error_code479(479, R.string.server_error_code479),
        server_error_code480(480, R.string.server_error_code480),
        server_error_code481(481, R.string.server_error_code481),
        server_error_code482(482, R.string.server_error_code482),
        /**
         * 504 and 505 sit between 482 and 484 for the same reason, and their position has no
         * effect on which text is returned.
         */
        server_error_code504(504, R.string.server_error_code504),
        server_error_code505(505, R.string.server_error_code505),
        server_error_code484(484, R.string.server_error_code484),
        server_error_code485(485, R.string.server_error_code485),
        server_error_code486(486, R.string.server_error_code486),
        server_error_code487(487, R.string.server_error_code487),
        server_error_code488(488, R.string.server_error_code488),
        server_error_code489(489, R.string.server_error_code489),
        server_error_code490(490, R.string.server_error_code490),
        server_error_code491(491, R.string.server_error_code491),
        server_error_code492(492, R.string.server_error_code492),
        server_error_code493(493, R.string.server_error_code493),
        server_error_code494(494, R.string.server_error_code494),
        server_error_code495(495, R.string.server_error_code495),
        server_error_code498(498, R.string.server_error_code498),
        server_error_code499(499, R.string.server_error_code499),
        server_error_code506(506, R.string.server_error_code506),
        server_error_code510(510, R.string.server_error_code510),
        server_error_code511(511, R.string.server_error_code511),
        server_error_code512(512, R.string.server_error_code512),
        server_error_code513(513, R.string.server_error_code513),
        server_error_code514(514, R.string.server_error_code514),
        server_error_code515(515, R.string.server_error_code515),
        server_error_code516(516, R.string.server_error_code516),
        server_error_code517(517, R.string.server_error_code517),
        server_error_code518(518, R.string.server_error_code518),
        server_error_code526(526, R.string.server_error_code526),
        server_error_code530(530, R.string.server_error_code530);

        /**
         * code is compared with the server's value, and res is a string resource id that is
         * resolved only when a message is requested.
         */
        int code;
        int res;

        /**
         * Runs once per constant when the enum class loads and only stores the pair.
         */
        ServerErrorCode(int code, int res) {
            this.code = code;
            this.res = res;
        }

        /**
         * getErrorMessage uses these accessors, and both values stay fixed for the constant's
         * lifetime.
         */
        public int getCode() {
            return code;
        }

        public int getRes() {
            return res;
        }

        /**
         * Returns the resource text for code, or an empty string when no constant carries it.
         * Example: 405 matches server_error_code405 and its text is returned, while 200 or 430
         * falls through to the empty string.
         */
        public static String getErrorMessage(int code) {
            // values() builds a new array on each call, so every lookup walks the table from the
            // top until a code matches.
            for (ServerErrorCode e : ServerErrorCode.values()) {
                if (e.getCode() == code) {
                    return getString(e.getRes());
                }
            }
            // ExceptionHandle tests this empty result with isEmpty to decide whether to fall back
            // to the server's message.
            return "";
        }

        /**
         * Resolves a resource id through the application context. If BaseModuleApp.context is
         * still null, this throws NullPointerException, so it may only be called after the app has
         * set that context.
         */
        public static String getString(int res) {
            Context context = BaseModuleApp.context;
            return context.getString(res);
        }

    }
}
