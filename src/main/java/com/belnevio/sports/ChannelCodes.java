/*
 * Holds fixed code strings, each returned by a static no-argument method whose name carries the
 * same digits as the value, for example code70() returns "70" and code274() returns "274". The
 * methods are not in numeric order, so find a code by its method name rather than by its place in
 * the class. Two names break the pattern: codeA361() returns "361" and codeMinus11800003() returns
 * a negative value. getCode349 and getCode350 only forward to code349 and code350.
 */
package com.belnevio.sports;

public class ChannelCodes {

    public static String code70() {
        // Each method returns a string literal, so every call gives the same interned String;
        // every value in the class parses with Integer.parseInt.
        return "70";
    }

    public static String code71() {
        return "71";
    }

    public static String code73() {
        return "73";
    }

    public static String code75() {
        return "75";
    }

    public static String code76() {
        return "76";
    }

    public static String code77() {
        return "77";
    }

    public static String code78() {
        return "78";
    }

    public static String code79() {
        return "79";
    }

    public static String code1() {
        // Values of one or two digits run from here to code69; when adding one, check the whole
        // class for the name, since the order is not sorted.
        return "1";
    }

    public static String code2() {
        return "2";
    }

    public static String code3() {
        return "3";
    }

    public static String code4() {
        return "4";
    }

    public static String code5() {
        return "5";
    }

    public static String code6() {
        return "6";
    }

    public static String code7() {
        return "7";
    }

    public static String code8() {
        return "8";
    }

    public static String code10() {
        return "10";
    }

    public static String code11() {
        return "11";
    }

    public static String code12() {
        return "12";
    }

    public static String code13() {
        return "13";
    }

    public static String code14() {
        return "14";
    }

    public static String code15() {
        return "15";
    }

    public static String code16() {
        return "16";
    }

    public static String code17() {
        return "17";
    }

    public static String code18() {
        return "18";
    }

    public static String code19() {
        return "19";
    }
    public static String code20() {
        return "20";
    }

    public static String code21() {
        return "21";
    }

    public static String code22() {
        return "22";
    }

    public static String code23() {
        return "23";
    }

    public static String code24() {
        return "24";
    }


    public static String code26() {
        return "26";
    }

    public static String code27() {
        return "27";
    }

    public static String code28() {
        return "28";
    }

    public static String code29() {
        return "29";
    }

    public static String code30() {
        return "30";
    }

    public static String code31() {
        return "31";
    }

    public static String code32() {
        return "32";
    }

    public static String code33() {
        return "33";
    }

    public static String code34() {
        return "34";
    }

    public static String code36() {
        return "36";
    }

    public static String code60() {
        // Placed between code36 and code37 although its value is "60"; code59 and code62 sit
        // further down.
        return "60";
    }

    public static String code37() {
        return "37";
    }

    public static String code38() {
        return "38";
    }

    public static String code39() {
        return "39";
    }

    public static String code40() {
        return "40";
    }

    public static String code41() {
        return "41";
    }

    public static String code43() {
        return "43";
    }

    public static String code44() {
        return "44";
    }

    public static String code45() {
        return "45";
    }

    public static String code46() {
        return "46";
    }

    public static String code48() {
        return "48";
    }

    public static String code49() {
        return "49";
    }

    public static String code50() {
        return "50";
    }

    public static String code51() {
        return "51";
    }

    public static String code52() {
        return "52";
    }

    public static String code53() {
        return "53";
    }

    public static String code54() {
        return "54";
    }

    public static String code55() {
        return "55";
    }

    public static String code56() {
        return "56";
    }

    public static String code57() {
        return "57";
    }

    public static String code58() {
        return "58";
    }

    public static String code59() {
        return "59";
    }

    public static String code62() {
        return "62";
    }

    public static String code63() {
        return "63";
    }

    public static String code64() {
        return "64";
    }

    public static String code65() {
        return "65";
    }

    public static String code66() {
        return "66";
    }

    public static String code67() {
        return "67";
    }

    public static String code68() {
        return "68";
    }

    public static String code69() {
        return "69";
    }

    public static String code274() {
        // The three-digit values start here with 274 upward; lower three-digit values appear later
        // in the class.
        return "274";
    }

    public static String code275() {
        return "275";
    }

    public static String code276() {
        return "276";
    }


    public static String code277() {
        return "277";
    }

    public static String code278() {
        return "278";
    }

    public static String code279() {
        return "279";
    }
    public static String code280() {
        return "280";
    }

    public static String code281() {
        return "281";
    }

    public static String code282() {
        return "282";
    }

    public static String code283() {
        return "283";
    }

    public static String code284() {
        return "284";
    }

    public static String code285() {
        return "285";
    }


    public static String code287() {
        return "287";
    }

    public static String code290() {
        return "290";
    }

    public static String code293() {
        return "293";
    }

    public static String code294() {
        return "294";
    }

    public static String code295() {
        return "295";
    }

    public static String code296() {
        return "296";
    }

    public static String code297() {
        return "297";
    }

    public static String code298() {
        return "298";
    }

    public static String code299() {
        return "299";
    }

    public static String code300() {
        return "300";
    }

    public static String code301() {
        return "301";
    }

    public static String code302() {
        return "302";
    }

    public static String code303() {
        return "303";
    }

    public static String code305() {
        return "305";
    }


    public static String code306() {
        return "306";
    }

    public static String code307() {
        return "307";
    }

    public static String code308() {
        return "308";
    }

    public static String code309() {
        return "309";
    }

    public static String code310() {
        return "310";
    }

    public static String code311() {
        return "311";
    }

    public static String code312() {
        return "312";
    }

    public static String code313() {
        return "313";
    }


    public static String code314() {
        return "314";
    }

    public static String code315() {
        return "315";
    }

    public static String code316() {
        return "316";
    }

    public static String code317() {
        return "317";
    }

    public static String code265() {
        // code265 and code266 sit inside the 3xx run; their values match their names like the
        // rest.
        return "265";
    }

    public static String code266() {
        return "266";
    }

    public static String code318() {
        return "318";
    }

    public static String code319() {
        return "319";
    }

    public static String code320() {
        return "320";
    }

    public static String code321() {
        return "321";
    }

    public static String code322() {
        return "322";
    }

    public static String code323() {
        return "323";
    }

    public static String code324() {
        return "324";
    }

    public static String code325() {
        return "325";
    }

    public static String code267() {
        // Another block of values below 274 placed among the 3xx methods, running from 267 to 270.
        return "267";
    }

    public static String code268() {
        return "268";
    }

    public static String code269() {
        return "269";
    }

    public static String code270() {
        return "270";
    }
    public static String code326() {
        return "326";
    }

    public static String code327() {
        return "327";
    }

    public static String code328() {
        return "328";
    }

    public static String code329() {
        return "329";
    }

    public static String code330() {
        return "330";
    }

    public static String code332() {
        return "332";
    }

    public static String code333() {
        return "333";
    }

    public static String code334() {
        return "334";
    }

    public static String code335() {
        return "335";
    }

    public static String code336() {
        return "336";
    }
    public static String code337() {
        return "337";
    }
    public static String code338() {
        return "338";
    }
    public static String code339() {
        return "339";
    }
    public static String code352() {
        // 352 and 353 follow 339 directly; the values between them appear only as code348, code349
        // and code350 further down.
        return "352";
    }
    public static String code353() {
        return "353";
    }

    public static String code273() {
        // Placed after code353 although its value is "273".
        return "273";
    }

    public static String code348() {
        return "348";
    }

    public static String code349() {
        return "349";
    }

    public static String code350() {
        return "350";
    }
    public static String code360() {
        return "360";
    }
    public static String code363() {
        return "363";
    }
    public static String codeA361() {
        // The only name with a letter before its digits; the returned value is still "361", with
        // no letter.
        return "361";
    }
    public static String code254() {
        // This block runs from 254 to 263, below every three-digit value above it.
        return "254";
    }
    public static String code256() {
        return "256";
    }
    public static String code257() {
        return "257";
    }
    public static String code258() {
        return "258";
    }
    public static String code259() {
        return "259";
    }
    public static String code260() {
        return "260";
    }
    public static String code261() {
        return "261";
    }
    public static String code262() {
        return "262";
    }
    public static String code263() {
        return "263";
    }
    public static String code238() {
        // code238 comes before code236 and code229 sits between code246 and code247; the order
        // here is arbitrary.
        return "238";
    }
    public static String code236() {
        return "236";
    }
    public static String code245() {
        return "245";
    }
    public static String code246() {
        return "246";
    }
    public static String code229() {
        return "229";
    }
    public static String code247() {
        return "247";
    }
    public static String code252() {
        return "252";
    }
    public static String code249() {
        return "249";
    }
    /**
     * The only negative value; callers parsing it get -11800003.
     */
    public static String codeMinus11800003() { return "-11800003"; }

    public static String getCode349(){
        // Returns exactly what code349() returns; changing code349 changes this too.
        return code349();
    }

    public static String getCode350(){
        // Returns exactly what code350() returns.
        return code350();
    }

}
