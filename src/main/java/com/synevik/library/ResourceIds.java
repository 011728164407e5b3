/*
 * Holds compile-time int constants and public int arrays, with no methods and no instance state,
 * so the class is only ever read through its static fields. Each array is a list of attribute
 * values, and each index constant is a plain int that a caller uses as a subscript into the array
 * whose number it carries. Nothing ties a constant to its array at run time: the pairing lives
 * only in the name, so each stored number must equal the element's current position. Fields can be
 * read in any order, since every initializer is a literal and none refers to another field.
 */
package com.synevik.library;

// Styleable attribute arrays; each styleableNIndexI constant is the position of an attribute within styleableN.
public final class ResourceIds {
  /**
   * Subscripting styleable24 with this value yields its tenth element, 2130968710. Counting from
   * 0, positions 0 to 2 hold 16843039, 16843040 and 16843840, then 2130968679 and 2130968704, then
   * 2130968705 up to 2130968708 at position 8, and 2130968710 at position 9. This is a static
   * final int with a literal initializer, so Java treats it as a compile-time constant and copies
   * 9 into every class that reads it; a changed value reaches those callers only after they are
   * recompiled.
   */
  public static final int styleable24Index9 = 9;

  /**
   * styleable29 has 42 elements, so every styleable29IndexN value must stay between 0 and 41 or
   * the subscript throws ArrayIndexOutOfBoundsException. Position 33 holds 2130969265; position
   * 32, 2130969084, is where the run of values that begin 2130968 ends.
   */
  public static final int styleable29Index33 = 33;

  /**
   * Selects 16843296, the first of styleable73's six elements. Constants for styleable73 exist for
   * every position from 0 to 5, so each element of that array can be reached by name.
   */
  public static final int styleable73Index0 = 0;

  /**
   * Position 22 of styleable129 holds 2130969878, not 2130969877: positions 0 to 21 run without
   * gaps from 2130969855 to 2130969876, and the array then skips one value. An index therefore
   * cannot be worked out by subtracting the first element from a value; it has to be counted in
   * the array itself.
   */
  public static final int styleable129Index22 = 22;

  /**
   * styleable132 is the longest array with index constants here, at 72 elements, so valid values
   * run from 0 to 71. Position 30 holds 2130969080, inside the block that starts with 2130969074
   * at position 24.
   */
  public static final int styleable132Index30 = 30;

  /**
   * Yields 2130968711, the element right after the one that styleable24Index9 selects. Adjacent
   * constants for the same array pick adjacent elements only because the numbers differ by one;
   * the values they select need not differ by one.
   */
  public static final int styleable24Index10 = 10;

  /**
   * Selects 2130969284 from styleable29. If an element were inserted before position 34, this
   * constant and every styleable29 constant above it would have to grow by one to keep selecting
   * the same values.
   */
  public static final int styleable29Index34 = 34;

  /**
   * Selects 16843916, the second element of styleable73.
   */
  public static final int styleable73Index1 = 1;

  /**
   * Selects 16843237 from styleable78. The same value sits at position 6 of styleable29 and
   * position 5 of styleable74, so a constant is only meaningful for the array named in it:
   * styleable78Index0 applied to styleable29 would return 16842804 instead.
   */
  public static final int styleable78Index0 = 0;

  /**
   * Selects 2130969879; it pairs with styleable129Index22, whose element is 2130969878.
   */
  public static final int styleable129Index23 = 23;

  /**
   * Selects 2130969081, the last element of the run that starts at 2130969074 in styleable132.
   */
  public static final int styleable132Index31 = 31;

  public static final int styleable24Index11 = 11;

  public static final int styleable29Index35 = 35;

  public static final int styleable73Index2 = 2;

  public static final int styleable78Index1 = 1;

  /**
   * styleable117 starts with the same five values as styleable24 (16843039, 16843040, 16843840,
   * 2130968679, 2130968704), so styleable117Index2 and styleable24Index2 both return 16843840.
   * From position 5 onward the two arrays differ: styleable117 holds 2130968936 there and
   * styleable24 holds 2130968705, which is why each array keeps its own constants.
   */
  public static final int styleable117Index2 = 2;

  public static final int styleable129Index24 = 24;

  public static final int styleable132Index32 = 32;

  public static final int styleable24Index12 = 12;

  public static final int styleable29Index36 = 36;

  public static final int styleable73Index3 = 3;

  public static final int styleable78Index2 = 2;

  public static final int styleable117Index3 = 3;

  public static final int styleable129Index25 = 25;

  public static final int styleable132Index33 = 33;

  public static final int styleable24Index13 = 13;

  public static final int styleable29Index37 = 37;

  public static final int styleable73Index4 = 4;

  public static final int styleable78Index3 = 3;

  /**
   * Selects 16843093, the first of styleable98's five elements; its constants cover positions 0 to
   * 4.
   */
  public static final int styleable98Index0 = 0;

  public static final int styleable117Index4 = 4;

  public static final int styleable129Index26 = 26;

  public static final int styleable132Index34 = 34;

  public static final int styleable24Index14 = 14;

  public static final int styleable29Index39 = 39;

  public static final int styleable73Index5 = 5;

  public static final int styleable78Index4 = 4;

  public static final int styleable98Index1 = 1;

  public static final int styleable117Index5 = 5;

  public static final int styleable132Index35 = 35;

  /**
   * styleable20 has 22 elements, all from 2130968671 upward, and its constants cover positions 0
   * to 21. Position 0 holds 2130968671; position 6 holds 2130968687 because 2130968686 is not in
   * the array.
   */
  public static final int styleable20Index0 = 0;

  public static final int styleable24Index15 = 15;

  public static final int styleable29Index40 = 40;

  public static final int styleable78Index5 = 5;

  public static final int styleable98Index2 = 2;

  public static final int styleable117Index6 = 6;

  /**
   * Selects 16842901, the first of styleable130's 16 elements.
   */
  public static final int styleable130Index0 = 0;

  public static final int styleable132Index36 = 36;

  public static final int styleable20Index1 = 1;

  public static final int styleable24Index16 = 16;

  public static final int styleable29Index41 = 41;

  /**
   * Selects 16842964. styleable11 also starts with 16842964, so the two arrays' index-0 constants
   * return equal values, but their other positions do not line up.
   */
  public static final int styleable74Index0 = 0;

  public static final int styleable78Index6 = 6;

  public static final int styleable98Index3 = 3;

  public static final int styleable130Index1 = 1;

  public static final int styleable132Index37 = 37;

  public static final int styleable20Index2 = 2;

  public static final int styleable24Index17 = 17;

  public static final int styleable74Index1 = 1;

  public static final int styleable78Index7 = 7;

  public static final int styleable98Index4 = 4;

  public static final int styleable130Index2 = 2;

  public static final int styleable132Index38 = 38;

  public static final int styleable20Index3 = 3;

  public static final int styleable24Index18 = 18;

  /**
   * Selects 2130968781, the first of styleable30's seven elements; its constants cover positions 0
   * to 6.
   */
  public static final int styleable30Index0 = 0;

  public static final int styleable74Index2 = 2;

  /**
   * styleable78 has 13 elements, and position 11 holds 2130969823. Counting from 0: 16843237, then
   * 2130968758, 2130968782, 2130968784, 2130968785, 2130968786 and 2130968787, then 2130969705,
   * 2130969737, 2130969745, 2130969814, and 2130969823 at 11.
   */
  public static final int styleable78Index11 = 11;

  public static final int styleable130Index3 = 3;

  public static final int styleable132Index39 = 39;

  public static final int styleable20Index4 = 4;

  public static final int styleable24Index19 = 19;

  public static final int styleable30Index1 = 1;

  public static final int styleable74Index3 = 3;

  public static final int styleable78Index12 = 12;

  /**
   * Selects 2130968679, the first of styleable99's 14 elements; its constants cover every position
   * from 0 to 13.
   */
  public static final int styleable99Index0 = 0;

  /**
   * Selects 16843039 from styleable120, which has ten elements and constants for each of positions
   * 0 to 9.
   */
  public static final int styleable120Index0 = 0;

  public static final int styleable130Index4 = 4;

  public static final int styleable132Index40 = 40;

  public static final int styleable20Index5 = 5;

  public static final int styleable24Index20 = 20;

  public static final int styleable30Index2 = 2;

  public static final int styleable74Index4 = 4;

  public static final int styleable99Index1 = 1;

  public static final int styleable120Index1 = 1;

  public static final int styleable130Index5 = 5;

  public static final int styleable132Index41 = 41;

  public static final int styleable20Index6 = 6;

  public static final int styleable24Index21 = 21;

  public static final int styleable30Index3 = 3;

  public static final int styleable74Index5 = 5;

  /**
   * Selects 16843015 from styleable79, an array of 11 elements; the same value also opens
   * styleable37.
   */
  public static final int styleable79Index0 = 0;

  public static final int styleable99Index2 = 2;

  public static final int styleable120Index2 = 2;

  public static final int styleable130Index6 = 6;

  public static final int styleable132Index42 = 42;

  public static final int styleable20Index7 = 7;

  public static final int styleable24Index23 = 23;

  public static final int styleable30Index4 = 4;

  /**
   * styleable48 is {2130968702, 2130968703} and styleable50 is {2130968702}, so styleable48Index0
   * and styleable50Index0 both equal 0 and both return 2130968702, each from its own array.
   */
  public static final int styleable48Index0 = 0;

  public static final int styleable74Index6 = 6;

  public static final int styleable79Index1 = 1;

  public static final int styleable99Index3 = 3;

  public static final int styleable120Index3 = 3;

  public static final int styleable130Index7 = 7;

  public static final int styleable132Index43 = 43;

  public static final int styleable20Index8 = 8;

  public static final int styleable30Index5 = 5;

  public static final int styleable48Index1 = 1;

  public static final int styleable74Index7 = 7;

  public static final int styleable79Index2 = 2;

  public static final int styleable99Index4 = 4;

  public static final int styleable120Index4 = 4;

  public static final int styleable130Index8 = 8;

  public static final int styleable132Index44 = 44;

  public static final int styleable20Index9 = 9;

  public static final int styleable30Index6 = 6;

  public static final int styleable74Index8 = 8;

  public static final int styleable79Index3 = 3;

  public static final int styleable99Index5 = 5;

  public static final int styleable120Index5 = 5;

  public static final int styleable130Index9 = 9;

  public static final int styleable132Index45 = 45;

  public static final int styleable20Index10 = 10;

  public static final int styleable74Index9 = 9;

  public static final int styleable79Index4 = 4;

  public static final int styleable99Index6 = 6;

  public static final int styleable120Index6 = 6;

  public static final int styleable130Index10 = 10;

  public static final int styleable132Index46 = 46;

  public static final int styleable20Index11 = 11;

  /**
   * Selects 2130968756: styleable27 starts 16843071, 16843072, 2130968755, 2130968756, so position
   * 3 is the fourth element.
   */
  public static final int styleable27Index3 = 3;

  /**
   * styleable50 has a single element, so 0 is its only valid subscript.
   */
  public static final int styleable50Index0 = 0;

  public static final int styleable74Index10 = 10;

  public static final int styleable79Index6 = 6;

  public static final int styleable99Index7 = 7;

  public static final int styleable120Index7 = 7;

  public static final int styleable130Index12 = 12;

  public static final int styleable132Index47 = 47;

  public static final int styleable20Index12 = 12;

  /**
   * Selects 2130968822, the first element of the two-element styleable32.
   */
  public static final int styleable32Index0 = 0;

  public static final int styleable74Index11 = 11;

  public static final int styleable79Index7 = 7;

  public static final int styleable99Index8 = 8;

  public static final int styleable120Index8 = 8;

  public static final int styleable130Index14 = 14;

  public static final int styleable132Index48 = 48;

  public static final int styleable20Index13 = 13;

  public static final int styleable32Index1 = 1;

  /**
   * Selects 2130969342, the first of the two elements of styleable51.
   */
  public static final int styleable51Index0 = 0;

  public static final int styleable74Index12 = 12;

  public static final int styleable79Index8 = 8;

  public static final int styleable99Index9 = 9;

  public static final int styleable120Index9 = 9;

  public static final int styleable132Index49 = 49;

  public static final int styleable20Index14 = 14;

  /**
   * Selects 16842804 from styleable29. The same value opens several other arrays, such as
   * styleable86, styleable113 and styleable133, and every one of them is reached through its own
   * Index0 constant.
   */
  public static final int styleable29Index0 = 0;

  public static final int styleable51Index1 = 1;

  public static final int styleable74Index13 = 13;

  public static final int styleable79Index9 = 9;

  public static final int styleable99Index10 = 10;

  /**
   * styleable131 holds only 2130969939, so this 0 is the only subscript that does not throw.
   */
  public static final int styleable131Index0 = 0;

  public static final int styleable132Index50 = 50;

  public static final int styleable20Index15 = 15;

  public static final int styleable29Index1 = 1;

  /**
   * Selects 2130968823, the first of styleable33's three elements.
   */
  public static final int styleable33Index0 = 0;

  public static final int styleable74Index14 = 14;

  public static final int styleable79Index10 = 10;

  public static final int styleable99Index11 = 11;

  public static final int styleable132Index51 = 51;

  public static final int styleable20Index16 = 16;

  public static final int styleable29Index3 = 3;

  public static final int styleable33Index1 = 1;

  public static final int styleable74Index15 = 15;

  public static final int styleable99Index12 = 12;

  /**
   * Selects 16842766 from styleable132. The arrays with constants named here all start from
   * position 0, and no constant is negative.
   */
  public static final int styleable132Index0 = 0;

  public static final int styleable132Index52 = 52;

  public static final int styleable20Index17 = 17;

  public static final int styleable29Index4 = 4;

  public static final int styleable33Index2 = 2;

  public static final int styleable74Index16 = 16;

  public static final int styleable99Index13 = 13;

  public static final int styleable132Index1 = 1;

  public static final int styleable132Index53 = 53;

  public static final int styleable20Index18 = 18;

  public static final int styleable29Index5 = 5;

  /**
   * Selects 16843017, the first of styleable54's three elements.
   */
  public static final int styleable54Index0 = 0;

  public static final int styleable74Index19 = 19;

  public static final int styleable132Index2 = 2;

  public static final int styleable132Index54 = 54;

  public static final int styleable20Index19 = 19;

  public static final int styleable29Index6 = 6;

  /**
   * styleable34 has 24 elements, with constants for each position from 0 to 23; position 0 holds
   * 2130968837.
   */
  public static final int styleable34Index0 = 0;

  public static final int styleable54Index1 = 1;

  public static final int styleable74Index20 = 20;

  /**
   * styleable82 is {2130968753, 2130970038} and styleable127 is {2130970038}, so styleable82Index1
   * and styleable127Index0 reach the same value through different positions.
   */
  public static final int styleable82Index0 = 0;

  public static final int styleable132Index3 = 3;

  public static final int styleable132Index55 = 55;

  public static final int styleable20Index20 = 20;

  public static final int styleable29Index7 = 7;

  public static final int styleable34Index1 = 1;

  public static final int styleable54Index2 = 2;

  public static final int styleable74Index21 = 21;

  public static final int styleable82Index1 = 1;

  public static final int styleable132Index4 = 4;

  public static final int styleable132Index56 = 56;

  public static final int styleable20Index21 = 21;

  public static final int styleable29Index8 = 8;

  public static final int styleable34Index2 = 2;

  /**
   * styleable127 has one element, so 0 is its only valid subscript.
   */
  public static final int styleable127Index0 = 0;

  public static final int styleable132Index5 = 5;

  public static final int styleable132Index57 = 57;

  public static final int styleable29Index9 = 9;

  public static final int styleable34Index3 = 3;

  /**
   * Selects 16842766, the first of styleable75's four elements.
   */
  public static final int styleable75Index0 = 0;

  /**
   * styleable83 is {2130969737, 2130969745}. The same pair sits at positions 37 and 38 of
   * styleable29, 6 and 7 of styleable117, 8 and 9 of styleable120, and 60 and 61 of styleable132,
   * so the position of 2130969737 ranges from 0 to 60 depending on the array.
   */
  public static final int styleable83Index0 = 0;

  public static final int styleable132Index6 = 6;

  public static final int styleable132Index58 = 58;

  /**
   * Selects 2130969264 from styleable21; position 0 of that array holds 16843065.
   */
  public static final int styleable21Index1 = 1;

  public static final int styleable29Index10 = 10;

  public static final int styleable34Index4 = 4;

  public static final int styleable75Index1 = 1;

  public static final int styleable83Index1 = 1;

  public static final int styleable132Index7 = 7;

  public static final int styleable132Index59 = 59;

  public static final int styleable21Index2 = 2;

  public static final int styleable29Index11 = 11;

  public static final int styleable34Index5 = 5;

  public static final int styleable75Index2 = 2;

  /**
   * Selects 2130969855, the first element of styleable129's 27-element array; its constants cover
   * positions 0 to 26.
   */
  public static final int styleable129Index0 = 0;

  public static final int styleable132Index8 = 8;

  public static final int styleable132Index62 = 62;

  public static final int styleable21Index3 = 3;

  public static final int styleable29Index12 = 12;

  public static final int styleable34Index6 = 6;

  public static final int styleable75Index3 = 3;

  public static final int styleable129Index1 = 1;

  public static final int styleable132Index9 = 9;

  public static final int styleable132Index63 = 63;

  public static final int styleable21Index4 = 4;

  public static final int styleable29Index13 = 13;

  public static final int styleable34Index7 = 7;

  /**
   * styleable85 and styleable86 differ only at position 0 (16843958 against 16842804); positions 1
   * and 2 hold 16844159 and 2130969440 in both.
   */
  public static final int styleable85Index0 = 0;

  /**
   * styleable107 holds only 2130969495, which also sits at position 1 of styleable33.
   */
  public static final int styleable107Index0 = 0;

  public static final int styleable129Index2 = 2;

  public static final int styleable132Index10 = 10;

  public static final int styleable132Index64 = 64;

  public static final int styleable21Index5 = 5;

  public static final int styleable29Index14 = 14;

  public static final int styleable34Index8 = 8;

  /**
   * Selects 2130969003, the element after 16843277 in styleable76.
   */
  public static final int styleable76Index1 = 1;

  public static final int styleable85Index1 = 1;

  public static final int styleable129Index3 = 3;

  public static final int styleable132Index11 = 11;

  public static final int styleable132Index65 = 65;

  public static final int styleable21Index6 = 6;

  public static final int styleable29Index15 = 15;

  public static final int styleable34Index9 = 9;

  public static final int styleable76Index2 = 2;

  public static final int styleable85Index2 = 2;

  public static final int styleable129Index4 = 4;

  public static final int styleable132Index12 = 12;

  public static final int styleable132Index66 = 66;

  public static final int styleable21Index7 = 7;

  public static final int styleable29Index16 = 16;

  public static final int styleable34Index10 = 10;

  public static final int styleable76Index3 = 3;

  public static final int styleable129Index5 = 5;

  public static final int styleable132Index13 = 13;

  public static final int styleable132Index67 = 67;

  public static final int styleable21Index8 = 8;

  public static final int styleable29Index17 = 17;

  public static final int styleable34Index11 = 11;

  public static final int styleable76Index4 = 4;

  /**
   * Selects 16842804, the value at which styleable86 differs from styleable85.
   */
  public static final int styleable86Index0 = 0;

  public static final int styleable129Index6 = 6;

  public static final int styleable132Index14 = 14;

  public static final int styleable132Index68 = 68;

  /**
   * styleable11 has nine elements, with constants for each position from 0 to 8; position 0 holds
   * 16842964.
   */
  public static final int styleable11Index0 = 0;

  public static final int styleable29Index18 = 18;

  public static final int styleable34Index12 = 12;

  public static final int styleable76Index6 = 6;

  public static final int styleable86Index1 = 1;

  public static final int styleable129Index7 = 7;

  public static final int styleable132Index15 = 15;

  public static final int styleable132Index69 = 69;

  public static final int styleable11Index1 = 1;

  public static final int styleable29Index19 = 19;

  public static final int styleable34Index13 = 13;

  public static final int styleable76Index7 = 7;

  public static final int styleable86Index2 = 2;

  /**
   * styleable112 holds only 2130968709, so 0 is its only valid subscript.
   */
  public static final int styleable112Index0 = 0;

  public static final int styleable129Index8 = 8;

  public static final int styleable132Index16 = 16;

  public static final int styleable132Index70 = 70;

  public static final int styleable11Index2 = 2;

  /**
   * Selects 16843072, the first of styleable23's three elements.
   */
  public static final int styleable23Index0 = 0;

  public static final int styleable29Index20 = 20;

  public static final int styleable34Index14 = 14;

  public static final int styleable76Index8 = 8;

  public static final int styleable129Index9 = 9;

  public static final int styleable132Index17 = 17;

  public static final int styleable132Index71 = 71;

  public static final int styleable11Index3 = 3;

  public static final int styleable23Index1 = 1;

  public static final int styleable29Index21 = 21;

  public static final int styleable34Index15 = 15;

  public static final int styleable76Index9 = 9;

  public static final int styleable129Index10 = 10;

  public static final int styleable132Index18 = 18;

  public static final int styleable11Index4 = 4;

  public static final int styleable23Index2 = 2;

  public static final int styleable29Index22 = 22;

  public static final int styleable34Index16 = 16;

  /**
   * Selects 2130969460, the first of styleable88's five elements; its constants cover positions 0
   * to 4.
   */
  public static final int styleable88Index0 = 0;

  public static final int styleable129Index11 = 11;

  public static final int styleable132Index19 = 19;

  /**
   * Selects 16842804, the first of styleable133's three elements.
   */
  public static final int styleable133Index0 = 0;

  public static final int styleable11Index5 = 5;

  public static final int styleable29Index23 = 23;

  public static final int styleable34Index17 = 17;

  /**
   * Selects 2130969306, the first element of the two-element styleable69.
   */
  public static final int styleable69Index0 = 0;

  /**
   * Selects 16843191 from styleable77. The same value is at position 1 of styleable74, so
   * styleable74Index1, not styleable74Index0, returns it from that array.
   */
  public static final int styleable77Index0 = 0;

  public static final int styleable88Index1 = 1;

  /**
   * Selects 2130968937 from styleable115, a ten-element array with constants for each position
   * from 0 to 9.
   */
  public static final int styleable115Index0 = 0;

  public static final int styleable129Index12 = 12;

  public static final int styleable132Index20 = 20;

  public static final int styleable133Index1 = 1;

  public static final int styleable11Index6 = 6;

  /**
   * Selects 16843039, the first element of styleable24.
   */
  public static final int styleable24Index0 = 0;

  public static final int styleable29Index24 = 24;

  public static final int styleable34Index18 = 18;

  public static final int styleable69Index1 = 1;

  public static final int styleable77Index1 = 1;

  public static final int styleable88Index2 = 2;

  public static final int styleable115Index1 = 1;

  public static final int styleable129Index13 = 13;

  public static final int styleable132Index21 = 21;

  public static final int styleable133Index2 = 2;

  public static final int styleable11Index7 = 7;

  public static final int styleable24Index1 = 1;

  public static final int styleable29Index25 = 25;

  public static final int styleable34Index19 = 19;

  public static final int styleable77Index2 = 2;

  public static final int styleable88Index3 = 3;

  public static final int styleable115Index2 = 2;

  public static final int styleable129Index14 = 14;

  public static final int styleable132Index22 = 22;

  public static final int styleable11Index8 = 8;

  public static final int styleable24Index2 = 2;

  public static final int styleable29Index26 = 26;

  public static final int styleable34Index20 = 20;

  public static final int styleable77Index3 = 3;

  public static final int styleable88Index4 = 4;

  public static final int styleable115Index3 = 3;

  public static final int styleable129Index15 = 15;

  public static final int styleable132Index23 = 23;

  public static final int styleable24Index3 = 3;

  public static final int styleable29Index27 = 27;

  public static final int styleable34Index21 = 21;

  /**
   * Selects 2130968672, the first of styleable71's four elements.
   */
  public static final int styleable71Index0 = 0;

  public static final int styleable77Index4 = 4;

  public static final int styleable115Index4 = 4;

  public static final int styleable129Index16 = 16;

  public static final int styleable132Index24 = 24;

  public static final int styleable24Index4 = 4;

  public static final int styleable29Index28 = 28;

  public static final int styleable34Index22 = 22;

  public static final int styleable71Index1 = 1;

  public static final int styleable77Index5 = 5;

  public static final int styleable115Index5 = 5;

  public static final int styleable129Index17 = 17;

  public static final int styleable132Index25 = 25;

  /**
   * Selects 2130969431, the first of styleable13's three elements.
   */
  public static final int styleable13Index0 = 0;

  public static final int styleable24Index5 = 5;

  public static final int styleable29Index29 = 29;

  public static final int styleable34Index23 = 23;

  public static final int styleable71Index2 = 2;

  public static final int styleable77Index6 = 6;

  public static final int styleable115Index6 = 6;

  public static final int styleable129Index18 = 18;

  public static final int styleable132Index26 = 26;

  public static final int styleable13Index1 = 1;

  public static final int styleable24Index6 = 6;

  public static final int styleable29Index30 = 30;

  public static final int styleable71Index3 = 3;

  public static final int styleable77Index7 = 7;

  public static final int styleable115Index7 = 7;

  public static final int styleable129Index19 = 19;

  public static final int styleable132Index27 = 27;

  public static final int styleable13Index2 = 2;

  public static final int styleable24Index7 = 7;

  public static final int styleable29Index31 = 31;

  /**
   * Selects 2130969369, the first element of the two-element styleable35.
   */
  public static final int styleable35Index0 = 0;

  public static final int styleable77Index8 = 8;

  public static final int styleable115Index8 = 8;

  public static final int styleable129Index20 = 20;

  public static final int styleable132Index28 = 28;

  public static final int styleable24Index8 = 8;

  public static final int styleable29Index32 = 32;

  public static final int styleable35Index1 = 1;

  public static final int styleable77Index9 = 9;

  public static final int styleable115Index9 = 9;

  public static final int styleable129Index21 = 21;

  /**
   * Selects 2130969079 from styleable132, the element just below the 2130969080 that
   * styleable132Index30 returns.
   */
  public static final int styleable132Index29 = 29;

  /**
   * styleable1 holds 29 values. Unlike the int constants, the array fields are not compile-time
   * constants: the arrays are built when the class is initialized, which happens on the first read
   * of any array field, while reading an index constant does not trigger it. final fixes only the
   * reference, so an element written through this field is seen by every later reader of the same
   * array.
   */
  public static final int[] styleable1 = new int[]{2130968670, 2130968677, 2130968678, 2130968918, 2130968919, 2130968920, 2130968921, 2130968922, 2130968923, 2130968997, 2130969029, 2130969030, 2130969066, 2130969259, 2130969267, 2130969276, 2130969277, 2130969282, 2130969307, 2130969331, 2130969459, 2130969590, 2130969654, 2130969673, 2130969674, 2130969831, 2130969835, 2130969980, 2130969994};

  public static final int[] styleable2 = new int[]{16842931};

  public static final int[] styleable3 = new int[]{16843071};

  /**
   * A zero-length array: any subscript throws ArrayIndexOutOfBoundsException, and a loop bounded
   * by its length runs zero times.
   */
  public static final int[] styleable4 = new int[]{};

  public static final int[] styleable5 = new int[]{2130968670, 2130968677, 2130968833, 2130969259, 2130969835, 2130969994};

  public static final int[] styleable6 = new int[]{2130969103, 2130969313};

  public static final int[] styleable7 = new int[]{16842994, 2130968746, 2130968749, 2130969448, 2130969449, 2130969585, 2130969759, 2130969777};

  public static final int[] styleable8 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};

  public static final int[] styleable9 = new int[]{16842960, 16843161};

  public static final int[] styleable10 = new int[]{16843161, 16843849, 16843850, 16843851};

  public static final int[] styleable11 = new int[]{16842964, 16843919, 16844096, 2130969066, 2130969104, 2130969435, 2130969436, 2130969437, 2130969821};

  public static final int[] styleable12 = new int[]{2130969812, 2130969813, 2130969817, 2130969818};

  public static final int[] styleable13 = new int[]{2130969431, 2130969432, 2130969433};

  /**
   * Also zero-length, but a distinct object from styleable4, so comparing the two with == gives
   * false even though both are empty.
   */
  public static final int[] styleable14 = new int[]{};

  public static final int[] styleable15 = new int[]{16843033, 2130969800, 2130969977, 2130969978};

  public static final int[] styleable16 = new int[]{16843074, 2130969970, 2130969971, 2130969972};

  public static final int[] styleable17 = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};

  public static final int[] styleable18 = new int[]{16842804, 2130968651, 2130968652, 2130968653, 2130968654, 2130968655, 2130969042, 2130969043, 2130969044, 2130969045, 2130969047, 2130969048, 2130969049, 2130969050, 2130969070, 2130969139, 2130969175, 2130969184, 2130969359, 2130969440, 2130969889, 2130969944};

  public static final int[] styleable19 = new int[]{16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968616, 2130968622, 2130968623, 2130968624, 2130968625, 2130968649, 2130968718, 2130968738, 2130968739, 2130968740, 2130968741, 2130968742, 2130968751, 2130968752, 2130968779, 2130968790, 2130968846, 2130968847, 2130968848, 2130968850, 2130968851, 2130968852, 2130968853, 2130968878, 2130968880, 2130968902, 2130968933, 2130969020, 2130969025, 2130969026, 2130969032, 2130969037, 2130969054, 2130969055, 2130969059, 2130969060, 2130969062, 2130969276, 2130969300, 2130969444, 2130969445, 2130969446, 2130969447, 2130969450, 2130969451, 2130969452, 2130969453, 2130969454, 2130969455, 2130969456, 2130969457, 2130969458, 2130969621, 2130969622, 2130969623, 2130969653, 2130969655, 2130969681, 2130969683, 2130969684, 2130969685, 2130969725, 2130969730, 2130969732, 2130969733, 2130969788, 2130969789, 2130969851, 2130969912, 2130969914, 2130969915, 2130969916, 2130969918, 2130969919, 2130969920, 2130969921, 2130969932, 2130969933, 2130969997, 2130969998, 2130970001, 2130970002, 2130970045, 2130970060, 2130970061, 2130970062, 2130970063, 2130970064, 2130970065, 2130970066, 2130970067, 2130970068, 2130970069};

  public static final int[] styleable20 = new int[]{2130968671, 2130968681, 2130968682, 2130968683, 2130968684, 2130968685, 2130968687, 2130968688, 2130968689, 2130968690, 2130968691, 2130968692, 2130968693, 2130968694, 2130968695, 2130969279, 2130969280, 2130969515, 2130969598, 2130969600, 2130970043, 2130970044};

  public static final int[] styleable21 = new int[]{16843065, 2130969264, 2130969308, 2130969529, 2130969751, 2130969753, 2130970011, 2130970014, 2130970019};

  public static final int[] styleable22 = new int[]{2130968620, 2130968679, 2130969066, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969128, 2130969268, 2130969523, 2130969589, 2130969614, 2130969616, 2130969617, 2130969700};

  public static final int[] styleable23 = new int[]{16843072, 2130968908, 2130969325};

  /**
   * styleable24 has 24 elements in ascending order, so Arrays.binarySearch(styleable24,
   * 2130968710) returns 9, the same position as styleable24Index9. Any new element has to keep
   * that order and shifts the positions behind it, along with the constants that name them.
   */
  public static final int[] styleable24 = new int[]{16843039, 16843040, 16843840, 2130968679, 2130968704, 2130968705, 2130968706, 2130968707, 2130968708, 2130968710, 2130968711, 2130968712, 2130968713, 2130969192, 2130969464, 2130969465, 2130969466, 2130969614, 2130969616, 2130969617, 2130969620, 2130969737, 2130969745, 2130969750};

  public static final int[] styleable25 = new int[]{2130968629};

  public static final int[] styleable26 = new int[]{2130969680, 2130969748};

  public static final int[] styleable27 = new int[]{16843071, 16843072, 2130968755, 2130968756, 2130968757, 2130968759, 2130968760, 2130968761, 2130968924, 2130968925, 2130968927, 2130968928, 2130968930};

  public static final int[] styleable28 = new int[]{16843016, 2130968776, 2130968777, 2130968778};

  /**
   * styleable29 has 42 elements; the seven smaller values come first (positions 0 to 6) and the 35
   * larger ones follow from position 7.
   */
  public static final int[] styleable29 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968782, 2130968783, 2130968787, 2130968788, 2130968791, 2130968792, 2130968793, 2130968795, 2130968796, 2130968797, 2130968798, 2130968799, 2130968800, 2130968801, 2130968806, 2130968807, 2130968808, 2130968810, 2130968826, 2130968827, 2130968828, 2130968829, 2130968830, 2130968831, 2130968832, 2130969084, 2130969265, 2130969284, 2130969291, 2130969705, 2130969737, 2130969745, 2130969755, 2130969934, 2130969949};

  public static final int[] styleable30 = new int[]{2130968781, 2130968802, 2130968803, 2130968804, 2130969734, 2130969778, 2130969780};

  public static final int[] styleable31 = new int[]{2130969309, 2130969311, 2130969312};

  public static final int[] styleable32 = new int[]{2130968822, 2130968825};

  public static final int[] styleable33 = new int[]{2130968823, 2130969495, 2130969735};

  /**
   * The 24 elements here match the 24 styleable34 constants, one for each position.
   */
  public static final int[] styleable34 = new int[]{2130968837, 2130968838, 2130968839, 2130968931, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969121, 2130969186, 2130969518, 2130969714, 2130969716, 2130969822, 2130969980, 2130969982, 2130969983, 2130969990, 2130969993, 2130969996};

  public static final int[] styleable35 = new int[]{2130969369, 2130969370};

  public static final int[] styleable36 = new int[]{16843173, 16843551, 16844359, 2130968630, 2130969355};

  public static final int[] styleable37 = new int[]{16843015, 2130968743, 2130968753, 2130968754};

  public static final int[] styleable38 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968634, 2130968637, 2130968699, 2130968700, 2130968701, 2130968774, 2130968913, 2130968914, 2130969041, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969195, 2130969371, 2130969372, 2130969373, 2130969374, 2130969375, 2130969376, 2130969377, 2130969378, 2130969379, 2130969380, 2130969381, 2130969382, 2130969383, 2130969384, 2130969385, 2130969386, 2130969387, 2130969388, 2130969389, 2130969390, 2130969391, 2130969392, 2130969393, 2130969394, 2130969395, 2130969396, 2130969397, 2130969398, 2130969399, 2130969400, 2130969401, 2130969402, 2130969403, 2130969404, 2130969405, 2130969406, 2130969407, 2130969408, 2130969409, 2130969410, 2130969411, 2130969412, 2130969413, 2130969414, 2130969415, 2130969416, 2130969418, 2130969419, 2130969420, 2130969421, 2130969422, 2130969423, 2130969424, 2130969425, 2130969426, 2130969429, 2130969434, 2130969579, 2130969580, 2130969629, 2130969637, 2130969646, 2130969675, 2130969676, 2130969677, 2130970022, 2130970024, 2130970026, 2130970050};

  public static final int[] styleable39 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968699, 2130968700, 2130968701, 2130968774, 2130968814, 2130968815, 2130968816, 2130968817, 2130968818, 2130968910, 2130968913, 2130968914, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969195, 2130969363, 2130969371, 2130969372, 2130969373, 2130969374, 2130969375, 2130969376, 2130969377, 2130969378, 2130969379, 2130969380, 2130969381, 2130969382, 2130969383, 2130969384, 2130969385, 2130969386, 2130969387, 2130969388, 2130969389, 2130969390, 2130969391, 2130969392, 2130969393, 2130969394, 2130969395, 2130969396, 2130969397, 2130969398, 2130969399, 2130969400, 2130969401, 2130969402, 2130969403, 2130969404, 2130969405, 2130969406, 2130969407, 2130969408, 2130969409, 2130969410, 2130969411, 2130969412, 2130969413, 2130969414, 2130969415, 2130969416, 2130969418, 2130969419, 2130969420, 2130969421, 2130969422, 2130969423, 2130969424, 2130969425, 2130969426, 2130969429, 2130969430, 2130969434};

  public static final int[] styleable40 = new int[]{2130968916, 2130969642};

  public static final int[] styleable41 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968634, 2130968637, 2130968699, 2130968700, 2130968701, 2130968774, 2130968909, 2130968913, 2130968914, 2130969018, 2130969041, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969195, 2130969371, 2130969372, 2130969373, 2130969374, 2130969375, 2130969376, 2130969377, 2130969378, 2130969379, 2130969380, 2130969381, 2130969382, 2130969383, 2130969384, 2130969385, 2130969386, 2130969387, 2130969388, 2130969390, 2130969391, 2130969392, 2130969393, 2130969394, 2130969395, 2130969396, 2130969397, 2130969398, 2130969399, 2130969400, 2130969401, 2130969402, 2130969403, 2130969404, 2130969405, 2130969406, 2130969407, 2130969408, 2130969409, 2130969410, 2130969411, 2130969413, 2130969414, 2130969415, 2130969416, 2130969418, 2130969419, 2130969420, 2130969421, 2130969422, 2130969423, 2130969424, 2130969425, 2130969426, 2130969429, 2130969434, 2130969579, 2130969580, 2130969629, 2130969637, 2130969646, 2130969677, 2130970024, 2130970026};

  public static final int[] styleable42 = new int[]{2130969354, 2130969820};

  public static final int[] styleable43 = new int[]{16842931, 2130969366, 2130969367, 2130969368, 2130969417, 2130969427, 2130969428};

  public static final int[] styleable44 = new int[]{2130968647, 2130968991, 2130968992, 2130968993, 2130968994, 2130968995, 2130968996, 2130968998, 2130968999, 2130969000, 2130969525};

  public static final int[] styleable45 = new int[]{2130968644, 2130968645, 2130968696, 2130968845, 2130969046, 2130969191, 2130969787, 2130969955};

  public static final int[] styleable46 = new int[]{2130969066};

  public static final int[] styleable47 = new int[]{2130968836, 2130969066, 2130969114, 2130969115, 2130969265, 2130969755, 2130969769};

  public static final int[] styleable48 = new int[]{2130968702, 2130968703};

  public static final int[] styleable49 = new int[]{16842766, 2130968679, 2130968680, 2130968717, 2130969066, 2130969084, 2130969129, 2130969130, 2130969265, 2130969281, 2130969517, 2130969671, 2130969705, 2130969737, 2130969745, 2130969755, 2130970036};

  public static final int[] styleable50 = new int[]{2130968702};

  public static final int[] styleable51 = new int[]{2130969342, 2130969441};

  public static final int[] styleable52 = new int[]{2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182};

  public static final int[] styleable53 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969174, 2130969183, 2130969184, 2130969185, 2130970031};

  public static final int[] styleable54 = new int[]{16843017, 16843264, 2130969188};

  public static final int[] styleable55 = new int[]{16842755, 16842960, 16842961};

  public static final int[] styleable56 = new int[]{16842755, 16842961};

  public static final int[] styleable57 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};

  public static final int[] styleable58 = new int[]{16843173, 16844052};

  public static final int[] styleable59 = new int[]{2130968632, 2130968714, 2130968736, 2130968932, 2130968987, 2130969301, 2130969302, 2130969303, 2130969304, 2130969611, 2130969707, 2130969708, 2130969710, 2130970052};

  public static final int[] styleable60 = new int[]{2130969464, 2130969465, 2130969466, 2130969614, 2130969616, 2130969617, 2130969620};

  public static final int[] styleable61 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968990, 2130969190, 2130969579, 2130969581, 2130970022, 2130970024, 2130970026};

  public static final int[] styleable62 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968990, 2130969190, 2130969579, 2130969581, 2130970024, 2130970026, 2130970054, 2130970055, 2130970056, 2130970057, 2130970058};

  public static final int[] styleable63 = new int[]{2130968990, 2130969041, 2130969190, 2130969352, 2130969581, 2130969629, 2130969631, 2130969632, 2130969633, 2130969634, 2130969781, 2130970024};

  public static final int[] styleable64 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968990, 2130969190, 2130969579, 2130969581, 2130970024, 2130970026, 2130970053, 2130970054, 2130970055, 2130970056, 2130970057};

  public static final int[] styleable65 = new int[]{2130969190, 2130969581, 2130969582, 2130969583, 2130969601, 2130969603, 2130969604, 2130970028, 2130970029, 2130970030, 2130970047, 2130970048, 2130970049};

  public static final int[] styleable66 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968699, 2130968700, 2130968701, 2130968774, 2130968913, 2130968914, 2130969195, 2130969371, 2130969372, 2130969373, 2130969374, 2130969375, 2130969376, 2130969377, 2130969378, 2130969379, 2130969380, 2130969381, 2130969382, 2130969383, 2130969384, 2130969385, 2130969386, 2130969387, 2130969388, 2130969389, 2130969390, 2130969391, 2130969392, 2130969393, 2130969394, 2130969395, 2130969396, 2130969397, 2130969398, 2130969399, 2130969400, 2130969401, 2130969402, 2130969403, 2130969404, 2130969406, 2130969407, 2130969408, 2130969409, 2130969410, 2130969411, 2130969412, 2130969413, 2130969414, 2130969415, 2130969416, 2130969418, 2130969419, 2130969420, 2130969421, 2130969422, 2130969423, 2130969424, 2130969425, 2130969426, 2130969429, 2130969434, 2130969516, 2130969520, 2130969528, 2130969532};

  public static final int[] styleable67 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130969030, 2130969035, 2130969521, 2130969754};

  public static final int[] styleable68 = new int[]{16842931, 16842996, 16842997, 16843137};

  public static final int[] styleable69 = new int[]{2130969306, 2130969310};

  public static final int[] styleable70 = new int[]{16843436, 16843437};

  public static final int[] styleable71 = new int[]{2130968672, 2130968673, 2130968674, 2130968675};

  public static final int[] styleable72 = new int[]{2130969467, 2130969468, 2130969469, 2130969470, 2130969471, 2130969472};

  public static final int[] styleable73 = new int[]{16843296, 16843916, 2130969773, 2130969774, 2130969775, 2130969776};

  public static final int[] styleable74 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968679, 2130968680, 2130968942, 2130969066, 2130969282, 2130969285, 2130969287, 2130969289, 2130969292, 2130969293, 2130969705, 2130969737, 2130969745, 2130969823, 2130969824, 2130969995};

  public static final int[] styleable75 = new int[]{16842766, 2130968780, 2130969734, 2130969780};

  public static final int[] styleable76 = new int[]{16843277, 2130969003, 2130969004, 2130969005, 2130969006, 2130969596, 2130969682, 2130970070, 2130970071, 2130970072};

  public static final int[] styleable77 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969323, 2130969335, 2130969336, 2130969343, 2130969344, 2130969348};

  public static final int[] styleable78 = new int[]{16843237, 2130968758, 2130968782, 2130968784, 2130968785, 2130968786, 2130968787, 2130969705, 2130969737, 2130969745, 2130969814, 2130969823, 2130969824};

  public static final int[] styleable79 = new int[]{16843015, 2130968743, 2130968745, 2130968747, 2130968748, 2130968753, 2130968773, 2130968789, 2130969088, 2130969095, 2130970038};

  public static final int[] styleable80 = new int[]{2130969815, 2130969816};

  public static final int[] styleable81 = new int[]{2130969031, 2130969033, 2130969034, 2130969036, 2130969360};

  public static final int[] styleable82 = new int[]{2130968753, 2130970038};

  public static final int[] styleable83 = new int[]{2130969737, 2130969745};

  public static final int[] styleable84 = new int[]{2130969958, 2130969959, 2130969960, 2130970015, 2130970016, 2130970017};

  public static final int[] styleable85 = new int[]{16843958, 16844159, 2130969440};

  public static final int[] styleable86 = new int[]{16842804, 16844159, 2130969440};

  public static final int[] styleable87 = new int[]{2130968824, 2130969353};

  public static final int[] styleable88 = new int[]{2130969460, 2130969462, 2130969589, 2130969832, 2130969981};

  public static final int[] styleable89 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};

  public static final int[] styleable90 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968631, 2130968917, 2130969292, 2130969293, 2130969599, 2130969752, 2130970004};

  public static final int[] styleable91 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969670, 2130969825};

  public static final int[] styleable92 = new int[]{2130969533, 2130969534, 2130969535, 2130969536, 2130969537, 2130969538};

  public static final int[] styleable93 = new int[]{2130968634, 2130968637, 2130969041, 2130969578, 2130969580, 2130969629, 2130969675, 2130969676, 2130969677, 2130970024};

  public static final int[] styleable94 = new int[]{2130969602, 2130969605};

  public static final int[] styleable95 = new int[]{2130968641, 2130968989, 2130969363, 2130969539, 2130969579, 2130969756};

  public static final int[] styleable96 = new int[]{2130969007, 2130969364};

  public static final int[] styleable97 = new int[]{2130969886, 2130969887, 2130969888};

  public static final int[] styleable98 = new int[]{16843093, 16843097, 16843173, 2130969463, 2130969737};

  public static final int[] styleable99 = new int[]{2130968679, 2130969066, 2130969321, 2130969322, 2130969327, 2130969328, 2130969332, 2130969333, 2130969334, 2130969346, 2130969347, 2130969348, 2130969358, 2130969522};

  public static final int[] styleable100 = new int[]{2130969258, 2130969330, 2130969524, 2130969614, 2130969620};

  public static final int[] styleable101 = new int[]{16842931, 16842964, 16842973, 16843039, 2130968720, 2130969033, 2130969034, 2130969052, 2130969066, 2130969258, 2130969322, 2130969324, 2130969326, 2130969327, 2130969328, 2130969329, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969345, 2130969348, 2130969349, 2130969522, 2130969737, 2130969745, 2130969826, 2130969827, 2130969828, 2130969829, 2130970005};

  public static final int[] styleable102 = new int[]{2130968821, 2130969884};

  public static final int[] styleable103 = new int[]{2130968648, 2130969038, 2130969039, 2130969040, 2130969438, 2130969512, 2130969519, 2130969584, 2130969594, 2130969607, 2130969706, 2130969795, 2130969796, 2130969797, 2130969798, 2130969799, 2130970006, 2130970007, 2130970008};

  public static final int[] styleable104 = new int[]{16843126, 16843465, 2130969610};

  public static final int[] styleable105 = new int[]{2130969811};

  public static final int[] styleable106 = new int[]{16842972, 16843551, 2130969405, 2130969579, 2130970050};

  public static final int[] styleable107 = new int[]{2130969495};

  public static final int[] styleable108 = new int[]{2130969530, 2130970042};

  public static final int[] styleable109 = new int[]{2130969613, 2130969619};

  public static final int[] styleable110 = new int[]{16842948, 16842987, 16842993, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969365, 2130969704, 2130969786, 2130969801};

  public static final int[] styleable111 = new int[]{2130969315};

  public static final int[] styleable112 = new int[]{2130968709};

  public static final int[] styleable113 = new int[]{16842804, 16843087, 16843088, 2130969008, 2130969011, 2130969066, 2130969187, 2130969266, 2130969589, 2130969823, 2130969824, 2130969979};

  public static final int[] styleable114 = new int[]{16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968635, 2130968636, 2130968650, 2130968826, 2130968907, 2130969010, 2130969193, 2130969258, 2130969266, 2130969294, 2130969362, 2130969678, 2130969679, 2130969722, 2130969723, 2130969724, 2130969830, 2130969839, 2130970037, 2130970051};

  public static final int[] styleable115 = new int[]{2130968937, 2130968938, 2130968939, 2130968940, 2130968941, 2130968943, 2130968944, 2130968945, 2130968946, 2130968947};

  public static final int[] styleable116 = new int[]{2130968924, 2130968925, 2130968926, 2130968927, 2130968928, 2130968929, 2130968930, 2130969737, 2130969745, 2130969823, 2130969824};

  public static final int[] styleable117 = new int[]{16843039, 16843040, 16843840, 2130968679, 2130968704, 2130968936, 2130969737, 2130969745};

  public static final int[] styleable118 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969196, 2130969197, 2130969356, 2130969357, 2130969531, 2130969956, 2130969957, 2130969961, 2130969962, 2130969963, 2130969967, 2130969968, 2130969969, 2130969973, 2130969974, 2130969975, 2130970011, 2130970012, 2130970013, 2130970018};

  public static final int[] styleable119 = new int[]{2130969783, 2130969784, 2130969785};

  public static final int[] styleable120 = new int[]{16843039, 2130968613, 2130968638, 2130968676, 2130968679, 2130968680, 2130969066, 2130969513, 2130969737, 2130969745};

  public static final int[] styleable121 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969654};

  public static final int[] styleable122 = new int[]{16842960, 2130968915};

  /**
   * Holds the same six values, in the same order, as styleable8, but it is a separate array
   * object: a write through one field does not change the other, and == between them is false.
   */
  public static final int[] styleable123 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};

  public static final int[] styleable124 = new int[]{16843161};

  public static final int[] styleable125 = new int[]{2130969012};

  public static final int[] styleable126 = new int[]{16843044, 16843045, 16843074, 2130969758, 2130969794, 2130969847, 2130969848, 2130969852, 2130969964, 2130969965, 2130969966, 2130970010, 2130970020, 2130970021};

  public static final int[] styleable127 = new int[]{2130970038};

  public static final int[] styleable128 = new int[]{16842754, 16842994, 16843087};

  /**
   * styleable129 has 27 elements in ascending order; every styleable129IndexN constant points into
   * it, from 0 up to 26 for 2130969883.
   */
  public static final int[] styleable129 = new int[]{2130969855, 2130969856, 2130969857, 2130969858, 2130969859, 2130969860, 2130969861, 2130969862, 2130969863, 2130969864, 2130969865, 2130969866, 2130969867, 2130969868, 2130969869, 2130969870, 2130969871, 2130969872, 2130969873, 2130969874, 2130969875, 2130969876, 2130969878, 2130969879, 2130969881, 2130969882, 2130969883};

  public static final int[] styleable130 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969175, 2130969184, 2130969889, 2130969944};

  public static final int[] styleable131 = new int[]{2130969939};

  /**
   * styleable132 has 72 elements, all in ascending order, starting with 16842766 at position 0 and
   * ending with 2130969838 at position 71.
   */
  public static final int[] styleable132 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968725, 2130968726, 2130968727, 2130968728, 2130968729, 2130968730, 2130968731, 2130968732, 2130968733, 2130968734, 2130968735, 2130968948, 2130968949, 2130968950, 2130968951, 2130968952, 2130968953, 2130969074, 2130969075, 2130969076, 2130969077, 2130969078, 2130969079, 2130969080, 2130969081, 2130969089, 2130969090, 2130969091, 2130969092, 2130969093, 2130969094, 2130969096, 2130969097, 2130969105, 2130969260, 2130969261, 2130969262, 2130969263, 2130969271, 2130969273, 2130969274, 2130969275, 2130969624, 2130969625, 2130969626, 2130969627, 2130969628, 2130969639, 2130969640, 2130969641, 2130969667, 2130969668, 2130969669, 2130969737, 2130969745, 2130969804, 2130969805, 2130969806, 2130969807, 2130969808, 2130969809, 2130969810, 2130969836, 2130969837, 2130969838};

  public static final int[] styleable133 = new int[]{16842804, 2130969082, 2130969083};

  public static final int[] styleable134 = new int[]{16842927, 16843072, 2130968744, 2130968834, 2130968835, 2130968918, 2130968919, 2130968920, 2130968921, 2130968922, 2130968923, 2130969278, 2130969459, 2130969461, 2130969514, 2130969522, 2130969587, 2130969588, 2130969654, 2130969831, 2130969833, 2130969834, 2130969980, 2130969984, 2130969985, 2130969986, 2130969987, 2130969988, 2130969989, 2130969991, 2130969992, 2130970000};

  public static final int[] styleable135 = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968679};

  public static final int[] styleable136 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130970022};

  public static final int[] styleable137 = new int[]{16842960, 2130968656, 2130968911, 2130968912, 2130969057, 2130969364, 2130969576, 2130969629, 2130969802, 2130970023, 2130970025};

  public static final int[] styleable138 = new int[]{2130968915, 2130969696, 2130969697, 2130969698, 2130969699};

  public static final int[] styleable139 = new int[]{16842752, 16842970, 2130969615, 2130969618, 2130969954};

  public static final int[] styleable140 = new int[]{16842964, 2130968679, 2130968680};

  public static final int[] styleable141 = new int[]{16842948};

  /**
   * The last array holds three values, starting with 16842960, which also opens styleable122 and
   * styleable137.
   */
  public static final int[] styleable142 = new int[]{16842960, 16842994, 16842995};
}
