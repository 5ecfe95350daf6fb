/*
 * Holds static parallel arrays describing six items. Entry i of each array (name, description,
 * icon drawable and id) belongs to the same item, so all four arrays must keep the same order and
 * length.
 */
package com.sysalia.funforkids.animalsounds;

public class AppData {

    /**
     * Display titles, one per item, in the order the other arrays share.
     */
    static String[] nameArray = {  "FIFA Trivia - FIFA World Cup Quiz Game",
                                   "Smart Card - Digital Visiting Card with QR Code",
                                   "Quick Check - To Do List, Task List & Check List",
                                   "Math Tap - Brain Teasers & Math Quiz",
                                   "All Bank IFSC \u2013 Indian Banks Details and Codes",
                                   "Smart Quotes - Motivation, Love, Sayings & Status"};

    /**
     * Descriptions, matched to titles by index; some strings keep a leading or trailing space as
     * written.
     */
    static String[] descArray = {  "\"FIFA Trivia\" is the best FIFA Quiz game with interesting questions related to FIFA football with multiple choice answers.",
                                   "Digital way of keeping your visiting card and share with friends, clients, partners and others.",
                                   "Quick Check is a simple to use To Do List, Task List or your quick check list which will help you to be organized and quickly manage your tasks. ",
                                   "Math Tap is a great Math Game for the whole family \u2013 from math experts to the young beginners; everybody can enjoy the rush of Math Tap.",
                                   " All Bank IFSC App contains all the banks details those are regulated by Reserve Bank of India (RBI).",
                                   "Completely Offline and FREE app with latest collection of best statuses and quotes for setting as your status or sharing with friends, family or loved once."};

    /**
     * Drawable resource ids for the item icons, boxed as Integer and index-aligned with the
     * titles.
     */
    static Integer[] drawableArray = {  R.drawable.fifa,
                                        R.drawable.smartcard,
                                        R.drawable.quickcheck,
                                        R.drawable.mathtap,
                                        R.drawable.ifsc,
                                        R.drawable.smartquotes};

    /**
     * Each id equals its entry's own index, 0 through 5.
     */
    static Integer[] id_ = {0,1,2,3,4,5};
}
