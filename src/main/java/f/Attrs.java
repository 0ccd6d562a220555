/*
 * Holds fixed tables of int values as public static arrays, plus named int positions for reading
 * single entries out of them. No method here reads or combines them: a caller picks an array and
 * subscripts it with a constant whose prefix names that same array, since a position means nothing
 * in any other array. Every array is stored in ascending numeric order, and several values recur
 * in more than one array at different positions. Nothing is computed at run time, so the tables
 * and the position constants must be kept in step by hand.
 */
package f;

/**
 * Attribute id arrays for styled views. Each attrsNIndexK constant is the
 * position K of one attribute within the array attrsN.
 */
public final class Attrs {

  /**
   * 29 entries, positions 0 to 28. Values 2130968893 to 2130968898 sit at positions 3 to 8 here
   * but at 5 to 10 in attrs26, so positions can't be reused across arrays: attrs1[attrs1Index3] is
   * 2130968893, while attrs26[3] is 2130968854.
   */
  public final static int[] attrs1 =
  {
    2130968646,  2130968653,  2130968654,  2130968893,  2130968894,  2130968895,  2130968896,  2130968897,  2130968898,  2130968952,  2130968970,  2130968971,  2130968996,  2130969108,  2130969115,  2130969124,  2130969125,  2130969134,  2130969156,  2130969176,  2130969299,  2130969546,  2130969598,  2130969605,  2130969606,  2130969739,  2130969743,  2130969849,  2130969861  };

  /**
   * attrs2, attrs3 and attrs12 each hold one value, so 0 is their only valid subscript and their
   * lone position constants are all 0.
   */
  public final static int[] attrs2 =
  {
    16842931  };

  public final static int[] attrs3 =
  {
    16843071  };

  /**
   * Six entries. Constants exist for positions 0 and 2 to 5 only, so reading position 1 takes a
   * literal subscript.
   */
  public final static int[] attrs4 =
  {
    2130968646,  2130968653,  2130968853,  2130969108,  2130969743,  2130969861  };

  public final static int[] attrs5 =
  {
    2130969017,  2130969162  };

  /**
   * Eight entries, each with a constant. Its first value, 16842994, is also position 1 of attrs29.
   */
  public final static int[] attrs6 =
  {
    16842994,  2130968708,  2130968709,  2130969287,  2130969288,  2130969542,  2130969685,  2130969697  };

  public final static int[] attrs7 =
  {
    16843033,  2130969716,  2130969847,  2130969848  };

  public final static int[] attrs8 =
  {
    16843074,  2130969842,  2130969843,  2130969844  };

  public final static int[] attrs9 =
  {
    16842804,  16843117,  16843118,  16843119,  16843120,  16843666,  16843667  };

  /**
   * 22 entries. Four of its values also occur in attrs25 at other places: 2130969085 is position
   * 16 here but 12 there, so attrs25Index12 used on this array would read 2130968987 instead.
   */
  public final static int[] attrs10 =
  {
    16842804,  2130968639,  2130968640,  2130968641,  2130968642,  2130968643,  2130968980,  2130968981,  2130968982,  2130968983,  2130968985,  2130968986,  2130968987,  2130968988,  2130968999,  2130969062,  2130969085,  2130969095,  2130969200,  2130969280,  2130969784,  2130969818  };

  /**
   * Largest table, with 127 entries at positions 0 to 126, so attrs11Index126 addresses its last
   * value. Worked example: attrs11Index86 is 86, and attrs11[86] is 2130969571, the 87th entry.
   */
  public final static int[] attrs11 =
  {
    16842839,  16842926,  2130968579,  2130968580,  2130968581,  2130968582,  2130968583,  2130968584,  2130968585,  2130968586,  2130968587,  2130968588,  2130968589,  2130968590,  2130968591,  2130968593,  2130968594,  2130968595,  2130968596,  2130968597,  2130968598,  2130968599,  2130968600,  2130968601,  2130968602,  2130968603,  2130968604,  2130968605,  2130968606,  2130968607,  2130968608,  2130968609,  2130968610,  2130968611,  2130968615,  2130968618,  2130968619,  2130968620,  2130968621,  2130968638,  2130968683,  2130968701,  2130968702,  2130968703,  2130968704,  2130968705,  2130968711,  2130968712,  2130968793,  2130968802,  2130968861,  2130968862,  2130968863,  2130968864,  2130968865,  2130968866,  2130968867,  2130968874,  2130968875,  2130968882,  2130968908,  2130968967,  2130968968,  2130968969,  2130968972,  2130968974,  2130968990,  2130968991,  2130968993,  2130968994,  2130968995,  2130969124,  2130969148,  2130969283,  2130969284,  2130969285,  2130969286,  2130969289,  2130969290,  2130969291,  2130969292,  2130969293,  2130969294,  2130969295,  2130969296,  2130969297,  2130969571,  2130969572,  2130969573,  2130969597,  2130969599,  2130969613,  2130969615,  2130969616,  2130969617,  2130969663,  2130969664,  2130969665,  2130969666,  2130969708,  2130969709,  2130969751,  2130969795,  2130969797,  2130969798,  2130969799,  2130969801,  2130969802,  2130969803,  2130969804,  2130969812,  2130969813,  2130969863,  2130969864,  2130969865,  2130969866,  2130969925,  2130969959,  2130969960,  2130969961,  2130969962,  2130969963,  2130969964,  2130969965,  2130969966,  2130969967,  2130969968  };

  public final static int[] attrs12 =
  {
    2130968622  };

  public final static int[] attrs13 =
  {
    16843016,  2130968790,  2130968791,  2130968792  };

  public final static int[] attrs14 =
  {
    16843015,  2130968706,  2130968713,  2130968714  };

  public final static int[] attrs15 =
  {
    16842927,  16842948,  16843046,  16843047,  16843048,  2130968971,  2130968973,  2130969387,  2130969680  };

  public final static int[] attrs16 =
  {
    16843436,  16843437  };

  public final static int[] attrs17 =
  {
    16842766,  16842960,  16843156,  16843230,  16843231,  16843232  };

  /**
   * 23 entries. attrs18Index6 reads 16843231, the same value attrs17Index4 reads from attrs17, and
   * attrs18Index22 reads the last value, 2130969868.
   */
  public final static int[] attrs18 =
  {
    16842754,  16842766,  16842960,  16843014,  16843156,  16843230,  16843231,  16843233,  16843234,  16843235,  16843236,  16843237,  16843375,  2130968592,  2130968612,  2130968614,  2130968624,  2130968892,  2130969141,  2130969142,  2130969553,  2130969677,  2130969868  };

  public final static int[] attrs19 =
  {
    16842926,  16843052,  16843053,  16843054,  16843055,  16843056,  16843057,  2130969603,  2130969735  };

  public final static int[] attrs20 =
  {
    16843126,  16843465,  2130969561  };

  public final static int[] attrs21 =
  {
    2130969563,  2130969569  };

  public final static int[] attrs22 =
  {
    16842970,  16843039,  16843296,  16843364,  2130968846,  2130968883,  2130968961,  2130969104,  2130969143,  2130969205,  2130969610,  2130969611,  2130969661,  2130969662,  2130969738,  2130969747,  2130969931  };

  /**
   * Five entries. 16843126 is at position 1 here but 0 in attrs20, and 2130969598 at position 4
   * here is position 22 of attrs1.
   */
  public final static int[] attrs23 =
  {
    16842930,  16843126,  16843131,  16843362,  2130969598  };

  public final static int[] attrs24 =
  {
    16843044,  16843045,  16843074,  2130969684,  2130969710,  2130969749,  2130969750,  2130969752,  2130969836,  2130969837,  2130969838,  2130969873,  2130969880,  2130969881  };

  /**
   * 16 entries. Constants cover positions 0 to 5 and 10 to 15; positions 6 to 9 have none.
   */
  public final static int[] attrs25 =
  {
    16842901,  16842902,  16842903,  16842904,  16842906,  16842907,  16843105,  16843106,  16843107,  16843108,  16843692,  16844165,  2130969085,  2130969095,  2130969784,  2130969818  };

  /**
   * 30 entries, positions 0 to 29. Every position except 1 has a constant, and attrs26Index29
   * reads the last value, 2130969860.
   */
  public final static int[] attrs26 =
  {
    16842927,  16843072,  2130968707,  2130968854,  2130968855,  2130968893,  2130968894,  2130968895,  2130968896,  2130968897,  2130968898,  2130969299,  2130969300,  2130969333,  2130969388,  2130969543,  2130969544,  2130969598,  2130969739,  2130969741,  2130969742,  2130969849,  2130969853,  2130969854,  2130969855,  2130969856,  2130969857,  2130969858,  2130969859,  2130969860  };

  public final static int[] attrs27 =
  {
    16842752,  16842970,  2130969565,  2130969568,  2130969828  };

  public final static int[] attrs28 =
  {
    16842964,  2130968655,  2130968656  };

  public final static int[] attrs29 =
  {
    16842960,  16842994,  16842995  };

  /**
   * The constants below are interleaved across arrays rather than grouped by array, so find them
   * by name. Each is a compile-time constant, which Java copies into every class that uses it;
   * after a position is renumbered, those classes must be recompiled or they keep using the old
   * number.
   */
  public final static int attrs4Index3 = 3;
  public final static int attrs11Index1 = 1;
  public final static int attrs18Index6 = 6;
  public final static int attrs26Index24 = 24;
  public final static int attrs4Index4 = 4;
  /**
   * Because each array is ascending, a value inserted anywhere but the end shifts every later
   * entry up by one. Each constant for that array at or past the insertion point must then grow by
   * one: inserting before position 86 of attrs11 makes attrs11Index86 need the value 87.
   */
  public final static int attrs11Index86 = 86;
  public final static int attrs18Index7 = 7;
  public final static int attrs24Index0 = 0;
  public final static int attrs26Index25 = 25;
  public final static int attrs4Index5 = 5;
  public final static int attrs11Index116 = 116;
  public final static int attrs18Index8 = 8;
  public final static int attrs24Index1 = 1;
  public final static int attrs26Index26 = 26;
  public final static int attrs11Index117 = 117;
  public final static int attrs18Index9 = 9;
  public final static int attrs24Index2 = 2;
  public final static int attrs26Index27 = 27;
  public final static int attrs5Index0 = 0;
  public final static int attrs11Index118 = 118;
  public final static int attrs18Index10 = 10;
  public final static int attrs24Index3 = 3;
  public final static int attrs26Index28 = 28;
  public final static int attrs5Index1 = 1;
  public final static int attrs11Index119 = 119;
  public final static int attrs18Index11 = 11;
  public final static int attrs24Index4 = 4;
  public final static int attrs26Index29 = 29;
  public final static int attrs11Index120 = 120;
  public final static int attrs18Index12 = 12;
  public final static int attrs24Index5 = 5;
  public final static int attrs6Index0 = 0;
  public final static int attrs11Index121 = 121;
  public final static int attrs18Index13 = 13;
  public final static int attrs24Index6 = 6;
  public final static int attrs27Index0 = 0;
  public final static int attrs6Index1 = 1;
  public final static int attrs11Index122 = 122;
  public final static int attrs18Index14 = 14;
  public final static int attrs24Index7 = 7;
  /**
   * attrs27 has five entries, so 4 is its last valid position, reading 2130969828.
   */
  public final static int attrs27Index4 = 4;
  public final static int attrs6Index2 = 2;
  public final static int attrs11Index123 = 123;
  public final static int attrs18Index15 = 15;
  public final static int attrs24Index8 = 8;
  public final static int attrs6Index3 = 3;
  public final static int attrs11Index124 = 124;
  public final static int attrs18Index16 = 16;
  public final static int attrs24Index9 = 9;
  public final static int attrs28Index0 = 0;
  public final static int attrs6Index4 = 4;
  public final static int attrs11Index125 = 125;
  public final static int attrs18Index17 = 17;
  public final static int attrs24Index10 = 10;
  public final static int attrs28Index1 = 1;
  public final static int attrs6Index5 = 5;
  public final static int attrs11Index126 = 126;
  public final static int attrs18Index18 = 18;
  public final static int attrs24Index11 = 11;
  public final static int attrs28Index2 = 2;
  public final static int attrs6Index6 = 6;
  public final static int attrs18Index19 = 19;
  public final static int attrs24Index12 = 12;
  public final static int attrs6Index7 = 7;
  public final static int attrs12Index0 = 0;
  public final static int attrs18Index20 = 20;
  public final static int attrs24Index13 = 13;
  public final static int attrs29Index0 = 0;
  public final static int attrs18Index21 = 21;
  public final static int attrs29Index1 = 1;
  public final static int attrs7Index1 = 1;
  public final static int attrs13Index0 = 0;
  public final static int attrs18Index22 = 22;
  public final static int attrs25Index0 = 0;
  public final static int attrs29Index2 = 2;
  public final static int attrs7Index2 = 2;
  public final static int attrs13Index1 = 1;
  public final static int attrs25Index1 = 1;
  public final static int attrs7Index3 = 3;
  public final static int attrs13Index2 = 2;
  /**
   * attrs19 has nine entries, but only positions 1, 5, 7 and 8 have constants. attrs19Index8 reads
   * its last value, 2130969735.
   */
  public final static int attrs19Index1 = 1;
  public final static int attrs25Index2 = 2;
  public final static int attrs13Index3 = 3;
  public final static int attrs19Index5 = 5;
  public final static int attrs25Index3 = 3;
  public final static int attrs8Index0 = 0;
  public final static int attrs19Index7 = 7;
  public final static int attrs25Index4 = 4;
  public final static int attrs8Index1 = 1;
  public final static int attrs14Index0 = 0;
  public final static int attrs19Index8 = 8;
  public final static int attrs25Index5 = 5;
  public final static int attrs8Index2 = 2;
  public final static int attrs14Index1 = 1;
  public final static int attrs25Index10 = 10;
  public final static int attrs8Index3 = 3;
  public final static int attrs14Index2 = 2;
  public final static int attrs20Index0 = 0;
  public final static int attrs25Index11 = 11;
  public final static int attrs14Index3 = 3;
  /**
   * attrs20 holds three entries. The constants cover positions 0 and 2, reading 16843126 and
   * 2130969561.
   */
  public final static int attrs20Index2 = 2;
  public final static int attrs25Index12 = 12;
  public final static int attrs9Index0 = 0;
  public final static int attrs25Index13 = 13;
  public final static int attrs9Index1 = 1;
  public final static int attrs15Index0 = 0;
  public final static int attrs21Index0 = 0;
  public final static int attrs25Index14 = 14;
  /**
   * attrs1 constants stop at 28, its last position. A constant larger than its array's length
   * minus one makes the subscript throw ArrayIndexOutOfBoundsException, so shortening an array
   * means checking every constant with its prefix.
   */
  public final static int attrs1Index0 = 0;
  public final static int attrs9Index2 = 2;
  public final static int attrs15Index1 = 1;
  public final static int attrs21Index1 = 1;
  public final static int attrs25Index15 = 15;
  public final static int attrs1Index1 = 1;
  public final static int attrs9Index3 = 3;
  public final static int attrs15Index2 = 2;
  public final static int attrs1Index2 = 2;
  public final static int attrs9Index4 = 4;
  public final static int attrs15Index3 = 3;
  public final static int attrs22Index0 = 0;
  public final static int attrs26Index0 = 0;
  public final static int attrs1Index3 = 3;
  public final static int attrs9Index5 = 5;
  public final static int attrs15Index4 = 4;
  public final static int attrs22Index1 = 1;
  public final static int attrs26Index2 = 2;
  public final static int attrs1Index7 = 7;
  public final static int attrs9Index6 = 6;
  public final static int attrs15Index5 = 5;
  public final static int attrs22Index2 = 2;
  public final static int attrs26Index3 = 3;
  public final static int attrs1Index9 = 9;
  public final static int attrs15Index6 = 6;
  public final static int attrs22Index3 = 3;
  public final static int attrs26Index4 = 4;
  public final static int attrs1Index10 = 10;
  /**
   * attrs10Index1 reads 2130968639, the first value after the leading 16842804. attrs9 holds that
   * leading value at its position 0.
   */
  public final static int attrs10Index1 = 1;
  public final static int attrs15Index7 = 7;
  public final static int attrs22Index4 = 4;
  public final static int attrs26Index5 = 5;
  public final static int attrs1Index12 = 12;
  public final static int attrs10Index2 = 2;
  public final static int attrs15Index8 = 8;
  public final static int attrs22Index5 = 5;
  public final static int attrs26Index6 = 6;
  public final static int attrs1Index13 = 13;
  public final static int attrs10Index3 = 3;
  public final static int attrs22Index6 = 6;
  public final static int attrs26Index7 = 7;
  public final static int attrs1Index14 = 14;
  public final static int attrs10Index4 = 4;
  public final static int attrs16Index0 = 0;
  public final static int attrs22Index7 = 7;
  public final static int attrs26Index8 = 8;
  public final static int attrs1Index15 = 15;
  public final static int attrs10Index5 = 5;
  public final static int attrs16Index1 = 1;
  public final static int attrs22Index8 = 8;
  public final static int attrs26Index9 = 9;
  public final static int attrs1Index17 = 17;
  public final static int attrs10Index6 = 6;
  public final static int attrs22Index9 = 9;
  public final static int attrs26Index10 = 10;
  public final static int attrs1Index20 = 20;
  public final static int attrs10Index7 = 7;
  public final static int attrs17Index0 = 0;
  public final static int attrs22Index10 = 10;
  public final static int attrs26Index11 = 11;
  public final static int attrs1Index22 = 22;
  public final static int attrs10Index8 = 8;
  public final static int attrs17Index1 = 1;
  public final static int attrs22Index11 = 11;
  public final static int attrs26Index12 = 12;
  public final static int attrs1Index25 = 25;
  public final static int attrs10Index9 = 9;
  public final static int attrs17Index2 = 2;
  public final static int attrs22Index12 = 12;
  public final static int attrs26Index13 = 13;
  public final static int attrs1Index26 = 26;
  public final static int attrs10Index10 = 10;
  public final static int attrs17Index3 = 3;
  public final static int attrs22Index13 = 13;
  public final static int attrs26Index14 = 14;
  public final static int attrs1Index27 = 27;
  public final static int attrs10Index11 = 11;
  public final static int attrs17Index4 = 4;
  public final static int attrs22Index14 = 14;
  public final static int attrs26Index15 = 15;
  public final static int attrs1Index28 = 28;
  public final static int attrs10Index12 = 12;
  public final static int attrs17Index5 = 5;
  public final static int attrs22Index15 = 15;
  public final static int attrs26Index16 = 16;
  public final static int attrs10Index13 = 13;
  public final static int attrs22Index16 = 16;
  public final static int attrs26Index17 = 17;
  public final static int attrs2Index0 = 0;
  public final static int attrs10Index14 = 14;
  public final static int attrs18Index0 = 0;
  public final static int attrs26Index18 = 18;
  public final static int attrs10Index15 = 15;
  public final static int attrs18Index1 = 1;
  public final static int attrs23Index0 = 0;
  public final static int attrs26Index19 = 19;
  public final static int attrs3Index0 = 0;
  public final static int attrs10Index18 = 18;
  public final static int attrs18Index2 = 2;
  public final static int attrs23Index1 = 1;
  public final static int attrs26Index20 = 20;
  public final static int attrs10Index19 = 19;
  public final static int attrs18Index3 = 3;
  public final static int attrs23Index2 = 2;
  /**
   * attrs26Index21 reads 2130969849, which attrs1 holds at position 27 under attrs1Index27.
   */
  public final static int attrs26Index21 = 21;
  public final static int attrs4Index0 = 0;
  public final static int attrs18Index4 = 4;
  public final static int attrs23Index3 = 3;
  public final static int attrs26Index22 = 22;
  public final static int attrs4Index2 = 2;
  /**
   * attrs11Index0 and attrs11Index1 read 16842839 and 16842926. 16842926 is also position 0 of
   * attrs19.
   */
  public final static int attrs11Index0 = 0;
  public final static int attrs18Index5 = 5;
  public final static int attrs23Index4 = 4;
  public final static int attrs26Index23 = 23;
}
