/*
 * Declares string constants, each equal to its own name in lowercase; they are plain val rather
 * than const val, so reads go through the object instance.
 */
package com.melnoto.palmtourism.data.statices

object EventCodes {
    val STOP = "stop";
    val WXLOGIN = "wxlogin";
    val RESHUSERINFO = "reshuserinfo";
    val CHANGHOME = "changhome";
    val CHANGBJ = "changbj";
    val SXJQ = "sxjq";
    val SXXXLB = "sxxxlb";

    val JQPLCG = "jqplcg";
    val  ZXPLJ= "zxplj";

    val LJLSX = "ljlsx";
    val SPTJ = "sptj";

    val  JDYD= "jdyd";
    val JDXZFX = "jdxzfx";

    val  GBJDYM= "gbjdym";

    val  GBJDDDYM= "gbjdddym";
}
