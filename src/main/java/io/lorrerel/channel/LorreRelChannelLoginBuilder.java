/*
 * Holds what the channel login dialog shows: the channel types to offer and whether to show a
 * logo. The nested PALETTE turns a channel type into a button's title, background colour, text
 * colour and drawable. The dialog drops any type for which getPalette returns null.
 */
package io.lorrerel.channel;

import android.graphics.Color;

import io.lorrerel.common.LorreRelUtils;

import java.util.ArrayList;

public class LorreRelChannelLoginBuilder {


    private ArrayList<LorreRelChannelType> channelList;
    /**
     * Off unless setShowLogo(true) is called; when on, the dialog shows its logo image above the
     * buttons.
     */
    private boolean showLogo = false;

    /**
     * The list is stored as given, not copied, and may be null, in which case the dialog shows no
     * buttons.
     */
    public LorreRelChannelLoginBuilder(ArrayList<LorreRelChannelType> channelList) {
        this.channelList = channelList;
    }


    public ArrayList<LorreRelChannelType> getChannelList() {
        return channelList;
    }

    public boolean isShowLogo() {
        return showLogo;
    }

    /**
     * Returns this so calls can chain; setShowLogo returns nothing and cannot.
     */
    public LorreRelChannelLoginBuilder setChannelList(ArrayList<LorreRelChannelType> channelList) {
        this.channelList = channelList;
        return this;
    }

    public void setShowLogo(boolean showLogo) {
        this.showLogo = showLogo;
    }

    @Override public String toString() {
        return "LorreRelChannelLoginBuilder{" +
                "channelList=" + channelList +
                ", showLogo=" + showLogo +
                '}';
    }

    public static class PALETTE {


        public String title;
        public int bgColor;
        public int textColor;
        public int resId;

        /**
         * Until getPalette fills it, title is empty and both colours and resId are 0.
         */
        public PALETTE(){
            title = "";
            bgColor = 0;
            textColor = 0;
            resId=0;
        }


        /**
         * Overwrites this instance's fields and returns it, so a fresh PALETTE is needed whenever
         * earlier values must be kept. A null type throws NullPointerException at the switch.
         */
        public PALETTE getPalette(LorreRelChannelType type) {


            switch (type) {
                case APPLE:
                    title = LorreRelUtils.getStringByRes(R.string.login_apple);
                    bgColor = Color.WHITE;
                    textColor = Color.BLACK;
                    resId = R.drawable.logo_apple;
                    break;
                case FACEBOOK:
                    title = LorreRelUtils.getStringByRes(R.string.login_facebook);
                    // Colours are ARGB ints; the 0xFF top byte makes the fill fully opaque.
                    bgColor = 0xFF1877F2;
                    textColor = Color.WHITE;
                    resId = R.drawable.logo_facebook;
                    break;
                case GOOGLE:
                    title = LorreRelUtils.getStringByRes(R.string.login_google);
                    bgColor = Color.WHITE;
                    textColor = Color.BLACK;
                    resId = R.drawable.logo_google;
                    break;
                case GUEST:
                    title = LorreRelUtils.getStringByRes(R.string.login_guest);
                    bgColor = Color.WHITE;
                    textColor = Color.BLACK;
                    resId = R.drawable.logo_guest;
                    break;
                case LINE:
                    title = LorreRelUtils.getStringByRes(R.string.login_line);
                    bgColor = 0xFF00C300;
                    textColor = Color.WHITE;
                    resId = R.drawable.logo_line;
                    break;
                case NAVER:
                    title = LorreRelUtils.getStringByRes(R.string.login_naver);
                    bgColor = Color.WHITE;
                    textColor = Color.BLACK;
                    resId = R.drawable.logo_naver;
                    break;
                case TWITTER:
                    title = LorreRelUtils.getStringByRes(R.string.login_twitter);
                    bgColor = Color.WHITE;
                    textColor = Color.BLACK;
                    resId = R.drawable.logo_twitter;
                    break;
                // A type with no case gets null and leaves the fields at their constructor
                // defaults.
                default:
                    return null;
            }

            return this;
        }

    }

}
