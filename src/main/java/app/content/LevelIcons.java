/*
 * Fourteen static lookups all read the same StoreConfig.getIconSet2() key, and each one turns it
 * into one int taken from its own block of 41 constants. So one configured key picks the matching
 * entry in every block at once. No block overlaps another, so no two methods return the same value
 * for any key. Nothing is cached or shared between calls: each method asks StoreConfig again and
 * returns straight from a switch, so the methods can be called in any order and any number of
 * times. Keys 2 to 41 have their own entries, and every other key falls to the block's default.
 */
package app.content;

import nl.ixlevik.ixlevik.app.utils.StoreConfig;

// Each method maps the configured value from StoreConfig to a drawable resource id.
public abstract class LevelIcons {
    /**
     * Returns a value from the run 2131230990 to 2131231030. Inside the block the constants rise
     * by one when the keys are ordered as decimal text rather than by number: default first, then
     * "10" to "19", "2", "20" to "29", "3", "30" to "39", "4", "40", "41", and last "5" to "9". So
     * key 2 comes after 19 and gives 2131231001, which is the default plus 11.
     */
    public static int getLevelIcon() {
        // The key is fetched on every call and compared by exact int value only. There are no
        // ranges or arithmetic, so no input can overflow or throw here. Whatever StoreConfig
        // returns at this moment decides the result.
        switch (StoreConfig.getIconSet2()) {
            // Offsets from the default follow the text order. Keys 10 to 19 give the key minus 9.
            // Key 2 gives 11. Keys 20 to 29 give the key minus 8. Key 3 gives 22. Keys 30 to 39
            // give the key minus 7. Key 4 gives 33. Keys 40 and 41 give 34 and 35. Keys 5 to 9
            // give the key plus 31.
            case 2: return 2131231001;
            // Key 3 sorts after "29", so it sits 22 places past the default: 2131230990 + 22 =
            // 2131231012.
            case 3: return 2131231012;
            case 4: return 2131231023;
            // Key 5 comes only after "4", "40" and "41" in text order, so its offset jumps to 36,
            // giving 2131231026. Keys 6 to 9 then follow one by one up to 2131231030.
            case 5: return 2131231026;
            case 6: return 2131231027;
            case 7: return 2131231028;
            case 8: return 2131231029;
            case 9: return 2131231030;
            // Key 10 is the first entry after the default: 2131230990 + 1 = 2131230991. That is
            // lower than the value for key 2, even though 10 is the larger number.
            case 10: return 2131230991;
            case 11: return 2131230992;
            case 12: return 2131230993;
            case 13: return 2131230994;
            case 14: return 2131230995;
            case 15: return 2131230996;
            case 16: return 2131230997;
            case 17: return 2131230998;
            case 18: return 2131230999;
            case 19: return 2131231000;
            case 20: return 2131231002;
            case 21: return 2131231003;
            case 22: return 2131231004;
            case 23: return 2131231005;
            case 24: return 2131231006;
            case 25: return 2131231007;
            case 26: return 2131231008;
            case 27: return 2131231009;
            case 28: return 2131231010;
            case 29: return 2131231011;
            // Key 30 follows key 3 in text order, so 30 minus 7 = 23 gives 2131231013.
            case 30: return 2131231013;
            case 31: return 2131231014;
            case 32: return 2131231015;
            case 33: return 2131231016;
            case 34: return 2131231017;
            case 35: return 2131231018;
            case 36: return 2131231019;
            case 37: return 2131231020;
            case 38: return 2131231021;
            case 39: return 2131231022;
            // Keys 40 and 41 sit between "4" and "5", at offsets 34 and 35.
            case 40: return 2131231024;
            case 41: return 2131231025;
            // Key 1 has no case of its own, so it gets the same value as 0, negatives and keys
            // above 41. The default is the lowest value in the block.
            default: return 2131230990;
        }
    }
    /**
     * Uses the same key and the same text-order offsets as getLevelIcon, applied to the block from
     * 2131231072 to 2131231112. For key 25 the offset is 25 minus 8 = 17, which gives 2131231089.
     */
    public static int getLevelBadge() {
        switch (StoreConfig.getIconSet2()) {
            // Key 2 is offset 11 here as in every block: 2131231072 + 11 = 2131231083.
            case 2: return 2131231083;
            case 3: return 2131231094;
            case 4: return 2131231105;
            case 5: return 2131231108;
            case 6: return 2131231109;
            case 7: return 2131231110;
            case 8: return 2131231111;
            case 9: return 2131231112;
            case 10: return 2131231073;
            case 11: return 2131231074;
            case 12: return 2131231075;
            case 13: return 2131231076;
            case 14: return 2131231077;
            case 15: return 2131231078;
            case 16: return 2131231079;
            case 17: return 2131231080;
            case 18: return 2131231081;
            case 19: return 2131231082;
            case 20: return 2131231084;
            case 21: return 2131231085;
            case 22: return 2131231086;
            case 23: return 2131231087;
            case 24: return 2131231088;
            case 25: return 2131231089;
            case 26: return 2131231090;
            case 27: return 2131231091;
            case 28: return 2131231092;
            case 29: return 2131231093;
            case 30: return 2131231095;
            case 31: return 2131231096;
            case 32: return 2131231097;
            case 33: return 2131231098;
            case 34: return 2131231099;
            case 35: return 2131231100;
            case 36: return 2131231101;
            case 37: return 2131231102;
            case 38: return 2131231103;
            case 39: return 2131231104;
            case 40: return 2131231106;
            case 41: return 2131231107;
            // The fallback for any key outside 2 to 41 is the lowest value of this block.
            default: return 2131231072;
        }
    }
    /**
     * Uses the block from 2131231113 to 2131231153, which starts right after the last value of
     * getLevelBadge. For key 33 the offset is 33 minus 7 = 26, which gives 2131231139.
     */
    public static int getLevelBanner() {
        switch (StoreConfig.getIconSet2()) {
            case 2: return 2131231124;
            case 3: return 2131231135;
            case 4: return 2131231146;
            case 5: return 2131231149;
            case 6: return 2131231150;
            case 7: return 2131231151;
            case 8: return 2131231152;
            case 9: return 2131231153;
            // Key 10 maps to the default plus one, 2131231114, as in every other block.
            case 10: return 2131231114;
            case 11: return 2131231115;
            case 12: return 2131231116;
            case 13: return 2131231117;
            case 14: return 2131231118;
            case 15: return 2131231119;
            case 16: return 2131231120;
            case 17: return 2131231121;
            case 18: return 2131231122;
            case 19: return 2131231123;
            case 20: return 2131231125;
            case 21: return 2131231126;
            case 22: return 2131231127;
            case 23: return 2131231128;
            case 24: return 2131231129;
            case 25: return 2131231130;
            case 26: return 2131231131;
            case 27: return 2131231132;
            case 28: return 2131231133;
            case 29: return 2131231134;
            case 30: return 2131231136;
            case 31: return 2131231137;
            case 32: return 2131231138;
            case 33: return 2131231139;
            case 34: return 2131231140;
            case 35: return 2131231141;
            case 36: return 2131231142;
            case 37: return 2131231143;
            case 38: return 2131231144;
            case 39: return 2131231145;
            case 40: return 2131231147;
            case 41: return 2131231148;
            // Any key not listed above, including 1, lands here.
            default: return 2131231113;
        }
    }
    /**
     * Uses the block from 2131231156 to 2131231196. For key 7 the offset is 7 plus 31 = 38, which
     * gives 2131231194.
     */
    public static int getLevelFrame() {
        switch (StoreConfig.getIconSet2()) {
            case 2: return 2131231167;
            case 3: return 2131231178;
            case 4: return 2131231189;
            case 5: return 2131231192;
            case 6: return 2131231193;
            case 7: return 2131231194;
            case 8: return 2131231195;
            case 9: return 2131231196;
            case 10: return 2131231157;
            case 11: return 2131231158;
            case 12: return 2131231159;
            case 13: return 2131231160;
            case 14: return 2131231161;
            case 15: return 2131231162;
            case 16: return 2131231163;
            case 17: return 2131231164;
            case 18: return 2131231165;
            case 19: return 2131231166;
            // Key 20 comes after "2" in text order, so its offset is 20 minus 8 = 12: 2131231156 +
            // 12 = 2131231168.
            case 20: return 2131231168;
            case 21: return 2131231169;
            case 22: return 2131231170;
            case 23: return 2131231171;
            case 24: return 2131231172;
            case 25: return 2131231173;
            case 26: return 2131231174;
            case 27: return 2131231175;
            case 28: return 2131231176;
            case 29: return 2131231177;
            case 30: return 2131231179;
            case 31: return 2131231180;
            case 32: return 2131231181;
            case 33: return 2131231182;
            case 34: return 2131231183;
            case 35: return 2131231184;
            case 36: return 2131231185;
            case 37: return 2131231186;
            case 38: return 2131231187;
            case 39: return 2131231188;
            case 40: return 2131231190;
            case 41: return 2131231191;
            // Same fallback rule: every key outside 2 to 41 returns the lowest value of the block.
            default: return 2131231156;
        }
    }
    /**
     * Uses the block from 2131231238 to 2131231278. Key 4 sorts after "39", so its offset is 33,
     * which gives 2131231271.
     */
    public static int getLevelTint() {
        switch (StoreConfig.getIconSet2()) {
            case 2: return 2131231249;
            case 3: return 2131231260;
            case 4: return 2131231271;
            // Key 5 again jumps past "40" and "41" to offset 36: 2131231238 + 36 = 2131231274.
            case 5: return 2131231274;
            case 6: return 2131231275;
            case 7: return 2131231276;
            case 8: return 2131231277;
            case 9: return 2131231278;
            case 10: return 2131231239;
            case 11: return 2131231240;
            case 12: return 2131231241;
            case 13: return 2131231242;
            case 14: return 2131231243;
            case 15: return 2131231244;
            case 16: return 2131231245;
            case 17: return 2131231246;
            case 18: return 2131231247;
            case 19: return 2131231248;
            case 20: return 2131231250;
            case 21: return 2131231251;
            case 22: return 2131231252;
            case 23: return 2131231253;
            case 24: return 2131231254;
            case 25: return 2131231255;
            case 26: return 2131231256;
            case 27: return 2131231257;
            case 28: return 2131231258;
            case 29: return 2131231259;
            case 30: return 2131231261;
            case 31: return 2131231262;
            case 32: return 2131231263;
            case 33: return 2131231264;
            case 34: return 2131231265;
            case 35: return 2131231266;
            case 36: return 2131231267;
            case 37: return 2131231268;
            case 38: return 2131231269;
            case 39: return 2131231270;
            case 40: return 2131231272;
            case 41: return 2131231273;
            // Unlisted keys, including 0 and 1, share this lowest value.
            default: return 2131231238;
        }
    }
    /**
     * Uses the block from 2131231279 to 2131231319, directly after the tint block. For key 14 the
     * offset is 14 minus 9 = 5, which gives 2131231284.
     */
    public static int getLevelBorder() {
        switch (StoreConfig.getIconSet2()) {
            case 2: return 2131231290;
            case 3: return 2131231301;
            case 4: return 2131231312;
            case 5: return 2131231315;
            case 6: return 2131231316;
            case 7: return 2131231317;
            case 8: return 2131231318;
            case 9: return 2131231319;
            // The 10 to 19 run fills offsets 1 to 10, so key 19 ends at 2131231289.
            case 10: return 2131231280;
            case 11: return 2131231281;
            case 12: return 2131231282;
            case 13: return 2131231283;
            case 14: return 2131231284;
            case 15: return 2131231285;
            case 16: return 2131231286;
            case 17: return 2131231287;
            case 18: return 2131231288;
            case 19: return 2131231289;
            case 20: return 2131231291;
            case 21: return 2131231292;
            case 22: return 2131231293;
            case 23: return 2131231294;
            case 24: return 2131231295;
            case 25: return 2131231296;
            case 26: return 2131231297;
            case 27: return 2131231298;
            case 28: return 2131231299;
            case 29: return 2131231300;
            case 30: return 2131231302;
            case 31: return 2131231303;
            case 32: return 2131231304;
            case 33: return 2131231305;
            case 34: return 2131231306;
            case 35: return 2131231307;
            case 36: return 2131231308;
            case 37: return 2131231309;
            case 38: return 2131231310;
            case 39: return 2131231311;
            case 40: return 2131231313;
            case 41: return 2131231314;
            // Fallback for every key outside 2 to 41.
            default: return 2131231279;
        }
    }
    /**
     * Uses the block from 2131231320 to 2131231360. Key 3 sorts after "29" at offset 22, which
     * gives 2131231342.
     */
    public static int getLevelGlow() {
        switch (StoreConfig.getIconSet2()) {
            case 2: return 2131231331;
            case 3: return 2131231342;
            case 4: return 2131231353;
            case 5: return 2131231356;
            case 6: return 2131231357;
            case 7: return 2131231358;
            case 8: return 2131231359;
            case 9: return 2131231360;
            case 10: return 2131231321;
            case 11: return 2131231322;
            case 12: return 2131231323;
            case 13: return 2131231324;
            case 14: return 2131231325;
            case 15: return 2131231326;
            case 16: return 2131231327;
            case 17: return 2131231328;
            case 18: return 2131231329;
            case 19: return 2131231330;
            // Key 20 is offset 12: 2131231320 + 12 = 2131231332.
            case 20: return 2131231332;
            case 21: return 2131231333;
            case 22: return 2131231334;
            case 23: return 2131231335;
            case 24: return 2131231336;
            case 25: return 2131231337;
            case 26: return 2131231338;
            case 27: return 2131231339;
            case 28: return 2131231340;
            case 29: return 2131231341;
            case 30: return 2131231343;
            case 31: return 2131231344;
            case 32: return 2131231345;
            case 33: return 2131231346;
            case 34: return 2131231347;
            case 35: return 2131231348;
            case 36: return 2131231349;
            case 37: return 2131231350;
            case 38: return 2131231351;
            case 39: return 2131231352;
            case 40: return 2131231354;
            case 41: return 2131231355;
            // Returned for any key that has no case above.
            default: return 2131231320;
        }
    }
    /**
     * Uses the block from 2131231361 to 2131231401. For key 41 the offset is 35, which gives
     * 2131231396. Key 5 follows it at offset 36, 2131231397.
     */
    public static int getLevelStripe() {
        switch (StoreConfig.getIconSet2()) {
            case 2: return 2131231372;
            case 3: return 2131231383;
            case 4: return 2131231394;
            case 5: return 2131231397;
            case 6: return 2131231398;
            case 7: return 2131231399;
            case 8: return 2131231400;
            case 9: return 2131231401;
            case 10: return 2131231362;
            case 11: return 2131231363;
            case 12: return 2131231364;
            case 13: return 2131231365;
            case 14: return 2131231366;
            case 15: return 2131231367;
            case 16: return 2131231368;
            case 17: return 2131231369;
            case 18: return 2131231370;
            case 19: return 2131231371;
            case 20: return 2131231373;
            case 21: return 2131231374;
            case 22: return 2131231375;
            case 23: return 2131231376;
            case 24: return 2131231377;
            case 25: return 2131231378;
            case 26: return 2131231379;
            case 27: return 2131231380;
            case 28: return 2131231381;
            case 29: return 2131231382;
            // Key 30 is offset 30 minus 7 = 23: 2131231361 + 23 = 2131231384.
            case 30: return 2131231384;
            case 31: return 2131231385;
            case 32: return 2131231386;
            case 33: return 2131231387;
            case 34: return 2131231388;
            case 35: return 2131231389;
            case 36: return 2131231390;
            case 37: return 2131231391;
            case 38: return 2131231392;
            case 39: return 2131231393;
            case 40: return 2131231395;
            case 41: return 2131231396;
            // Unlisted keys, including 1, get this lowest value.
            default: return 2131231361;
        }
    }
    /**
     * Uses the block from 2131231406 to 2131231446. For key 20 the offset is 20 minus 8 = 12,
     * which gives 2131231418.
     */
    public static int getLevelMarker() {
        switch (StoreConfig.getIconSet2()) {
            case 2: return 2131231417;
            case 3: return 2131231428;
            case 4: return 2131231439;
            case 5: return 2131231442;
            case 6: return 2131231443;
            case 7: return 2131231444;
            case 8: return 2131231445;
            case 9: return 2131231446;
            // Key 10, the first entry after the default, is 2131231406 + 1 = 2131231407.
            case 10: return 2131231407;
            case 11: return 2131231408;
            case 12: return 2131231409;
            case 13: return 2131231410;
            case 14: return 2131231411;
            case 15: return 2131231412;
            case 16: return 2131231413;
            case 17: return 2131231414;
            case 18: return 2131231415;
            case 19: return 2131231416;
            case 20: return 2131231418;
            case 21: return 2131231419;
            case 22: return 2131231420;
            case 23: return 2131231421;
            case 24: return 2131231422;
            case 25: return 2131231423;
            case 26: return 2131231424;
            case 27: return 2131231425;
            case 28: return 2131231426;
            case 29: return 2131231427;
            case 30: return 2131231429;
            case 31: return 2131231430;
            case 32: return 2131231431;
            case 33: return 2131231432;
            case 34: return 2131231433;
            case 35: return 2131231434;
            case 36: return 2131231435;
            case 37: return 2131231436;
            case 38: return 2131231437;
            case 39: return 2131231438;
            case 40: return 2131231440;
            case 41: return 2131231441;
            // Fallback for any key outside 2 to 41.
            default: return 2131231406;
        }
    }
    /**
     * Uses the block from 2131231493 to 2131231533. For key 38 the offset is 38 minus 7 = 31,
     * which gives 2131231524.
     */
    public static int getLevelRibbon() {
        switch (StoreConfig.getIconSet2()) {
            case 2: return 2131231504;
            case 3: return 2131231515;
            case 4: return 2131231526;
            case 5: return 2131231529;
            case 6: return 2131231530;
            case 7: return 2131231531;
            case 8: return 2131231532;
            case 9: return 2131231533;
            // Keys 10 to 19 take offsets 1 to 10, from 2131231494 to 2131231503.
            case 10: return 2131231494;
            case 11: return 2131231495;
            case 12: return 2131231496;
            case 13: return 2131231497;
            case 14: return 2131231498;
            case 15: return 2131231499;
            case 16: return 2131231500;
            case 17: return 2131231501;
            case 18: return 2131231502;
            case 19: return 2131231503;
            case 20: return 2131231505;
            case 21: return 2131231506;
            case 22: return 2131231507;
            case 23: return 2131231508;
            case 24: return 2131231509;
            case 25: return 2131231510;
            case 26: return 2131231511;
            case 27: return 2131231512;
            case 28: return 2131231513;
            case 29: return 2131231514;
            case 30: return 2131231516;
            case 31: return 2131231517;
            case 32: return 2131231518;
            case 33: return 2131231519;
            case 34: return 2131231520;
            case 35: return 2131231521;
            case 36: return 2131231522;
            case 37: return 2131231523;
            case 38: return 2131231524;
            case 39: return 2131231525;
            case 40: return 2131231527;
            case 41: return 2131231528;
            // Any key not listed, including 0, 1 and negatives, returns this lowest value.
            default: return 2131231493;
        }
    }
    /**
     * Uses the block from 2131231575 to 2131231615. Key 9 is last in text order at offset 40,
     * which gives 2131231615, the top of the block.
     */
    public static int getLevelEmblem() {
        switch (StoreConfig.getIconSet2()) {
            case 2: return 2131231586;
            case 3: return 2131231597;
            case 4: return 2131231608;
            case 5: return 2131231611;
            case 6: return 2131231612;
            case 7: return 2131231613;
            case 8: return 2131231614;
            case 9: return 2131231615;
            case 10: return 2131231576;
            case 11: return 2131231577;
            case 12: return 2131231578;
            case 13: return 2131231579;
            case 14: return 2131231580;
            case 15: return 2131231581;
            case 16: return 2131231582;
            case 17: return 2131231583;
            case 18: return 2131231584;
            case 19: return 2131231585;
            case 20: return 2131231587;
            case 21: return 2131231588;
            case 22: return 2131231589;
            case 23: return 2131231590;
            case 24: return 2131231591;
            case 25: return 2131231592;
            case 26: return 2131231593;
            case 27: return 2131231594;
            case 28: return 2131231595;
            case 29: return 2131231596;
            // Key 30 comes after "3" at offset 23: 2131231575 + 23 = 2131231598.
            case 30: return 2131231598;
            case 31: return 2131231599;
            case 32: return 2131231600;
            case 33: return 2131231601;
            case 34: return 2131231602;
            case 35: return 2131231603;
            case 36: return 2131231604;
            case 37: return 2131231605;
            case 38: return 2131231606;
            case 39: return 2131231607;
            case 40: return 2131231609;
            case 41: return 2131231610;
            // Fallback for every key outside 2 to 41.
            default: return 2131231575;
        }
    }
    /**
     * Uses the block from 2131231617 to 2131231657. For key 2 the offset is 11, which gives
     * 2131231628.
     */
    public static int getLevelPlate() {
        switch (StoreConfig.getIconSet2()) {
            case 2: return 2131231628;
            case 3: return 2131231639;
            case 4: return 2131231650;
            case 5: return 2131231653;
            case 6: return 2131231654;
            case 7: return 2131231655;
            case 8: return 2131231656;
            case 9: return 2131231657;
            case 10: return 2131231618;
            case 11: return 2131231619;
            case 12: return 2131231620;
            case 13: return 2131231621;
            case 14: return 2131231622;
            case 15: return 2131231623;
            case 16: return 2131231624;
            case 17: return 2131231625;
            case 18: return 2131231626;
            case 19: return 2131231627;
            // Key 20 follows key 2 at offset 12, 2131231629, so the "2" entry and the "20" run are
            // adjacent.
            case 20: return 2131231629;
            case 21: return 2131231630;
            case 22: return 2131231631;
            case 23: return 2131231632;
            case 24: return 2131231633;
            case 25: return 2131231634;
            case 26: return 2131231635;
            case 27: return 2131231636;
            case 28: return 2131231637;
            case 29: return 2131231638;
            case 30: return 2131231640;
            case 31: return 2131231641;
            case 32: return 2131231642;
            case 33: return 2131231643;
            case 34: return 2131231644;
            case 35: return 2131231645;
            case 36: return 2131231646;
            case 37: return 2131231647;
            case 38: return 2131231648;
            case 39: return 2131231649;
            case 40: return 2131231651;
            case 41: return 2131231652;
            // Unlisted keys get the lowest value of this block.
            default: return 2131231617;
        }
    }
    /**
     * Uses the block from 2131231658 to 2131231698, directly after the plate block. For key 29 the
     * offset is 29 minus 8 = 21, which gives 2131231679.
     */
    public static int getLevelSeal() {
        switch (StoreConfig.getIconSet2()) {
            case 2: return 2131231669;
            case 3: return 2131231680;
            case 4: return 2131231691;
            case 5: return 2131231694;
            case 6: return 2131231695;
            case 7: return 2131231696;
            case 8: return 2131231697;
            case 9: return 2131231698;
            case 10: return 2131231659;
            case 11: return 2131231660;
            case 12: return 2131231661;
            case 13: return 2131231662;
            case 14: return 2131231663;
            case 15: return 2131231664;
            case 16: return 2131231665;
            case 17: return 2131231666;
            case 18: return 2131231667;
            case 19: return 2131231668;
            // Key 20 is offset 12: 2131231658 + 12 = 2131231670.
            case 20: return 2131231670;
            case 21: return 2131231671;
            case 22: return 2131231672;
            case 23: return 2131231673;
            case 24: return 2131231674;
            case 25: return 2131231675;
            case 26: return 2131231676;
            case 27: return 2131231677;
            case 28: return 2131231678;
            case 29: return 2131231679;
            case 30: return 2131231681;
            case 31: return 2131231682;
            case 32: return 2131231683;
            case 33: return 2131231684;
            case 34: return 2131231685;
            case 35: return 2131231686;
            case 36: return 2131231687;
            case 37: return 2131231688;
            case 38: return 2131231689;
            case 39: return 2131231690;
            case 40: return 2131231692;
            case 41: return 2131231693;
            // Fallback for every key that has no case above.
            default: return 2131231658;
        }
    }
    /**
     * Uses the block from 2131231699 to 2131231739, the highest of the fourteen. For key 40 the
     * offset is 34, which gives 2131231733.
     */
    public static int getLevelTag() {
        switch (StoreConfig.getIconSet2()) {
            case 2: return 2131231710;
            case 3: return 2131231721;
            case 4: return 2131231732;
            case 5: return 2131231735;
            case 6: return 2131231736;
            case 7: return 2131231737;
            case 8: return 2131231738;
            case 9: return 2131231739;
            case 10: return 2131231700;
            case 11: return 2131231701;
            case 12: return 2131231702;
            case 13: return 2131231703;
            case 14: return 2131231704;
            case 15: return 2131231705;
            case 16: return 2131231706;
            case 17: return 2131231707;
            case 18: return 2131231708;
            case 19: return 2131231709;
            // Key 20 gives 2131231699 + 12 = 2131231711, following key 2 at 2131231710.
            case 20: return 2131231711;
            case 21: return 2131231712;
            case 22: return 2131231713;
            case 23: return 2131231714;
            case 24: return 2131231715;
            case 25: return 2131231716;
            case 26: return 2131231717;
            case 27: return 2131231718;
            case 28: return 2131231719;
            case 29: return 2131231720;
            case 30: return 2131231722;
            case 31: return 2131231723;
            case 32: return 2131231724;
            case 33: return 2131231725;
            case 34: return 2131231726;
            case 35: return 2131231727;
            case 36: return 2131231728;
            case 37: return 2131231729;
            case 38: return 2131231730;
            case 39: return 2131231731;
            case 40: return 2131231733;
            case 41: return 2131231734;
            // Same fallback as every other block: the lowest value, returned for any key outside 2
            // to 41.
            default: return 2131231699;
        }
    }
}
