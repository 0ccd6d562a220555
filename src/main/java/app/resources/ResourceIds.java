/*
 * Holds only public static final data and no methods: int constants whose values run from 0 to 64,
 * and int arrays of between 1 and 65 entries. Nothing in the class ties a constant to an array. A
 * caller pairs them by using a constant as a position into an array, so each value must stay below
 * the length of whichever array it is used with. The int constants are compile-time constants. The
 * arrays are built once, when the class is initialized.
 */
package app.resources;

/**
 * Styleable attribute sets and, for each set, the index of an attribute within it.
 */
public final class ResourceIds {
  /**
   * Each int constant here is set from a literal, which makes it a compile-time constant. Code in
   * other classes that was compiled against it has the number copied in. A changed value therefore
   * takes effect there only after those classes are recompiled.
   */
  public static final int ATTR_A = 6;

  /**
   * Equal values are common: this one and ATTR_A6 are both 14. A constant is only a position, so
   * two constants with the same value read the same slot only when they are used with the same
   * array.
   */
  public static final int ATTR_A0 = 14;

  public static final int ATTR_A1 = 5;

  public static final int ATTR_A3 = 4;

  public static final int ATTR_A6 = 14;

  public static final int ATTR_A7 = 23;

  public static final int ATTR_B = 7;

  public static final int ATTR_B0 = 15;

  public static final int ATTR_B1 = 6;

  /**
   * Zero selects the first entry. It is in range for every array in this class, because the
   * shortest ones, such as STYLEABLE_P, still hold exactly one value.
   */
  public static final int ATTR_B2 = 0;

  public static final int ATTR_B3 = 5;

  public static final int ATTR_B4 = 0;

  public static final int ATTR_B5 = 0;

  public static final int ATTR_B6 = 15;

  public static final int ATTR_B7 = 24;

  /**
   * A position of 8 needs an array of at least 9 entries. STYLEABLE_A, with 8 entries and a last
   * index of 7, is too short for it. STYLEABLE_LC_U, with 9 entries, ends at exactly this index.
   */
  public static final int ATTR_C = 8;

  public static final int ATTR_C0 = 16;

  public static final int ATTR_C1 = 7;

  public static final int ATTR_C2 = 1;

  public static final int ATTR_C3 = 6;

  public static final int ATTR_C4 = 1;

  public static final int ATTR_C5 = 2;

  public static final int ATTR_C6 = 16;

  public static final int ATTR_C7 = 25;

  public static final int ATTR_D0 = 17;

  public static final int ATTR_D1 = 8;

  public static final int ATTR_D2 = 2;

  public static final int ATTR_D3 = 7;

  public static final int ATTR_D4 = 2;

  public static final int ATTR_D5 = 3;

  public static final int ATTR_D6 = 17;

  public static final int ATTR_D7 = 26;

  public static final int ATTR_E = 0;

  public static final int ATTR_E0 = 18;

  public static final int ATTR_E1 = 9;

  public static final int ATTR_E3 = 8;

  public static final int ATTR_E4 = 3;

  public static final int ATTR_E5 = 4;

  public static final int ATTR_E6 = 18;

  public static final int ATTR_E7 = 27;

  public static final int ATTR_F = 1;

  public static final int ATTR_F0 = 19;

  public static final int ATTR_F1 = 10;

  public static final int ATTR_F2 = 0;

  public static final int ATTR_F3 = 9;

  public static final int ATTR_F4 = 4;

  public static final int ATTR_F5 = 5;

  public static final int ATTR_F6 = 19;

  public static final int ATTR_F7 = 28;

  public static final int ATTR_G = 2;

  public static final int ATTR_G0 = 20;

  public static final int ATTR_G1 = 11;

  public static final int ATTR_G2 = 1;

  public static final int ATTR_G4 = 5;

  public static final int ATTR_G5 = 6;

  public static final int ATTR_G6 = 20;

  public static final int ATTR_G7 = 29;

  public static final int ATTR_H = 3;

  public static final int ATTR_H0 = 21;

  public static final int ATTR_H1 = 12;

  public static final int ATTR_H3 = 0;

  public static final int ATTR_H4 = 6;

  public static final int ATTR_H5 = 7;

  public static final int ATTR_H6 = 21;

  public static final int ATTR_H7 = 30;

  public static final int ATTR_I = 4;

  public static final int ATTR_I0 = 22;

  public static final int ATTR_I1 = 13;

  public static final int ATTR_I2 = 0;

  public static final int ATTR_I3 = 1;

  public static final int ATTR_I4 = 7;

  public static final int ATTR_I5 = 8;

  public static final int ATTR_I6 = 22;

  /**
   * At 31 this value lies past the end of most arrays here. Only STYLEABLE_L0 (42 entries) and
   * STYLEABLE_LC_C7 (65 entries) are long enough to be read at this position; STYLEABLE_LC_L6, at
   * 26 entries, stops at 25.
   */
  public static final int ATTR_I7 = 31;

  public static final int ATTR_J = 5;

  public static final int ATTR_J0 = 23;

  public static final int ATTR_J1 = 14;

  public static final int ATTR_J2 = 1;

  public static final int ATTR_J3 = 2;

  public static final int ATTR_J4 = 8;

  public static final int ATTR_J5 = 9;

  public static final int ATTR_J6 = 23;

  public static final int ATTR_J7 = 32;

  public static final int ATTR_K = 6;

  public static final int ATTR_K0 = 24;

  public static final int ATTR_K1 = 15;

  public static final int ATTR_K2 = 2;

  public static final int ATTR_K3 = 3;

  public static final int ATTR_K4 = 9;

  public static final int ATTR_K5 = 10;

  public static final int ATTR_K6 = 24;

  public static final int ATTR_K7 = 33;

  public static final int ATTR_L = 7;

  public static final int ATTR_L0 = 25;

  public static final int ATTR_L1 = 16;

  public static final int ATTR_L2 = 3;

  public static final int ATTR_L3 = 4;

  public static final int ATTR_L4 = 10;

  public static final int ATTR_L5 = 11;

  public static final int ATTR_L6 = 25;

  public static final int ATTR_L7 = 34;

  public static final int ATTR_M = 8;

  public static final int ATTR_M0 = 26;

  public static final int ATTR_M1 = 17;

  public static final int ATTR_M3 = 5;

  public static final int ATTR_M4 = 11;

  public static final int ATTR_M5 = 12;

  public static final int ATTR_M7 = 35;

  public static final int ATTR_N = 9;

  public static final int ATTR_N0 = 27;

  public static final int ATTR_N1 = 18;

  public static final int ATTR_N2 = 0;

  public static final int ATTR_N3 = 6;

  public static final int ATTR_N4 = 12;

  public static final int ATTR_N5 = 13;

  public static final int ATTR_N6 = 0;

  public static final int ATTR_N7 = 36;

  public static final int ATTR_O = 10;

  public static final int ATTR_O0 = 28;

  public static final int ATTR_O1 = 19;

  public static final int ATTR_O3 = 10;

  public static final int ATTR_O4 = 13;

  public static final int ATTR_O5 = 14;

  public static final int ATTR_O6 = 1;

  public static final int ATTR_O7 = 37;

  public static final int ATTR_P0 = 29;

  public static final int ATTR_P2 = 0;

  public static final int ATTR_P3 = 11;

  public static final int ATTR_P4 = 14;

  public static final int ATTR_P5 = 15;

  public static final int ATTR_P6 = 2;

  public static final int ATTR_P7 = 38;

  public static final int ATTR_Q = 0;

  public static final int ATTR_Q0 = 30;

  public static final int ATTR_Q1 = 0;

  public static final int ATTR_Q2 = 1;

  public static final int ATTR_Q4 = 15;

  public static final int ATTR_Q5 = 16;

  public static final int ATTR_Q6 = 3;

  public static final int ATTR_Q7 = 39;

  public static final int ATTR_R0 = 31;

  public static final int ATTR_R1 = 1;

  public static final int ATTR_R2 = 2;

  public static final int ATTR_R3 = 0;

  public static final int ATTR_R4 = 16;

  public static final int ATTR_R5 = 17;

  public static final int ATTR_R6 = 4;

  public static final int ATTR_R7 = 40;

  public static final int ATTR_S = 0;

  public static final int ATTR_S0 = 32;

  public static final int ATTR_S2 = 3;

  public static final int ATTR_S3 = 1;

  public static final int ATTR_S4 = 17;

  public static final int ATTR_S5 = 18;

  public static final int ATTR_S6 = 5;

  public static final int ATTR_S7 = 41;

  public static final int ATTR_T = 1;

  public static final int ATTR_T0 = 33;

  public static final int ATTR_T1 = 0;

  public static final int ATTR_T2 = 4;

  public static final int ATTR_T4 = 18;

  public static final int ATTR_T5 = 19;

  public static final int ATTR_T6 = 6;

  /**
   * From here the run climbs by one, from 42 up to ATTR_Z7 at 48. Every one of these values is
   * beyond the last index of STYLEABLE_L0, which is 41, so STYLEABLE_LC_C7 is the only array in
   * the class that any of them fits.
   */
  public static final int ATTR_T7 = 42;

  public static final int ATTR_U = 2;

  public static final int ATTR_U0 = 34;

  public static final int ATTR_U1 = 2;

  public static final int ATTR_U2 = 5;

  public static final int ATTR_U3 = 0;

  public static final int ATTR_U4 = 19;

  public static final int ATTR_U5 = 20;

  public static final int ATTR_U6 = 7;

  public static final int ATTR_U7 = 43;

  public static final int ATTR_V = 3;

  public static final int ATTR_V0 = 35;

  public static final int ATTR_V1 = 3;

  public static final int ATTR_V2 = 6;

  public static final int ATTR_V3 = 1;

  public static final int ATTR_V4 = 20;

  public static final int ATTR_V5 = 21;

  public static final int ATTR_V6 = 8;

  public static final int ATTR_V7 = 44;

  public static final int ATTR_W = 4;

  public static final int ATTR_W0 = 36;

  public static final int ATTR_W1 = 4;

  public static final int ATTR_W2 = 7;

  public static final int ATTR_W6 = 9;

  public static final int ATTR_W7 = 45;

  public static final int ATTR_X = 5;

  public static final int ATTR_X0 = 37;

  public static final int ATTR_X1 = 5;

  public static final int ATTR_X2 = 8;

  public static final int ATTR_X3 = 0;

  public static final int ATTR_X4 = 0;

  public static final int ATTR_X5 = 0;

  public static final int ATTR_X6 = 10;

  public static final int ATTR_X7 = 46;

  public static final int ATTR_Y = 6;

  public static final int ATTR_Y0 = 39;

  public static final int ATTR_Y2 = 9;

  public static final int ATTR_Y3 = 1;

  public static final int ATTR_Y5 = 1;

  public static final int ATTR_Y6 = 12;

  public static final int ATTR_Y7 = 47;

  public static final int ATTR_Z = 7;

  public static final int ATTR_Z0 = 40;

  public static final int ATTR_Z1 = 0;

  public static final int ATTR_Z2 = 10;

  public static final int ATTR_Z4 = 0;

  public static final int ATTR_Z5 = 2;

  public static final int ATTR_Z6 = 14;

  public static final int ATTR_Z7 = 48;

  public static final int ATTR_LC_A0 = 8;

  /**
   * The value 41 is the last valid index of STYLEABLE_L0, whose 42 entries sit at positions 0 to
   * 41. A value of 42 used with that array would throw ArrayIndexOutOfBoundsException.
   */
  public static final int ATTR_LC_A1 = 41;

  public static final int ATTR_LC_A2 = 1;

  public static final int ATTR_LC_A3 = 11;

  public static final int ATTR_LC_A4 = 0;

  public static final int ATTR_LC_A5 = 1;

  public static final int ATTR_LC_A6 = 3;

  /**
   * The run picks up again at 49 and continues in later constants up to 64. An array must hold
   * more than 49 entries to be read at this position, and among the arrays here only
   * STYLEABLE_LC_C7 does.
   */
  public static final int ATTR_LC_A8 = 49;

  public static final int ATTR_LC_B = 0;

  public static final int ATTR_LC_B0 = 9;

  public static final int ATTR_LC_B3 = 12;

  public static final int ATTR_LC_B4 = 1;

  public static final int ATTR_LC_B6 = 4;

  public static final int ATTR_LC_B7 = 0;

  public static final int ATTR_LC_B8 = 50;

  public static final int ATTR_LC_C = 1;

  public static final int ATTR_LC_C0 = 10;

  public static final int ATTR_LC_C1 = 0;

  public static final int ATTR_LC_C2 = 0;

  public static final int ATTR_LC_C3 = 13;

  public static final int ATTR_LC_C4 = 2;

  public static final int ATTR_LC_C5 = 0;

  public static final int ATTR_LC_C6 = 5;

  public static final int ATTR_LC_C8 = 51;

  public static final int ATTR_LC_D = 2;

  public static final int ATTR_LC_D0 = 11;

  public static final int ATTR_LC_D1 = 1;

  public static final int ATTR_LC_D2 = 1;

  public static final int ATTR_LC_D3 = 14;

  public static final int ATTR_LC_D6 = 6;

  public static final int ATTR_LC_D7 = 0;

  public static final int ATTR_LC_D8 = 52;

  public static final int ATTR_LC_E = 3;

  public static final int ATTR_LC_E0 = 12;

  public static final int ATTR_LC_E1 = 2;

  public static final int ATTR_LC_E2 = 2;

  public static final int ATTR_LC_E3 = 15;

  public static final int ATTR_LC_E4 = 0;

  public static final int ATTR_LC_E5 = 0;

  public static final int ATTR_LC_E6 = 7;

  public static final int ATTR_LC_E7 = 1;

  public static final int ATTR_LC_E8 = 53;

  public static final int ATTR_LC_F = 4;

  public static final int ATTR_LC_F0 = 13;

  public static final int ATTR_LC_F1 = 3;

  public static final int ATTR_LC_F2 = 3;

  public static final int ATTR_LC_F3 = 16;

  public static final int ATTR_LC_F4 = 1;

  public static final int ATTR_LC_F7 = 2;

  public static final int ATTR_LC_F8 = 54;

  public static final int ATTR_LC_G = 5;

  public static final int ATTR_LC_G0 = 14;

  public static final int ATTR_LC_G1 = 4;

  public static final int ATTR_LC_G2 = 4;

  public static final int ATTR_LC_G3 = 19;

  public static final int ATTR_LC_G4 = 2;

  public static final int ATTR_LC_G5 = 0;

  public static final int ATTR_LC_G6 = 0;

  public static final int ATTR_LC_G7 = 3;

  public static final int ATTR_LC_G8 = 57;

  public static final int ATTR_LC_H = 6;

  public static final int ATTR_LC_H0 = 15;

  public static final int ATTR_LC_H1 = 5;

  public static final int ATTR_LC_H2 = 5;

  public static final int ATTR_LC_H3 = 20;

  public static final int ATTR_LC_H5 = 1;

  public static final int ATTR_LC_H7 = 4;

  public static final int ATTR_LC_H8 = 58;

  public static final int ATTR_LC_I = 7;

  public static final int ATTR_LC_I0 = 16;

  public static final int ATTR_LC_I1 = 6;

  public static final int ATTR_LC_I2 = 6;

  public static final int ATTR_LC_I4 = 0;

  public static final int ATTR_LC_I5 = 2;

  public static final int ATTR_LC_I6 = 0;

  public static final int ATTR_LC_I7 = 5;

  public static final int ATTR_LC_I8 = 59;

  public static final int ATTR_LC_J2 = 7;

  public static final int ATTR_LC_J3 = 0;

  public static final int ATTR_LC_J4 = 1;

  public static final int ATTR_LC_J5 = 3;

  public static final int ATTR_LC_J6 = 1;

  public static final int ATTR_LC_J7 = 6;

  public static final int ATTR_LC_J8 = 60;

  public static final int ATTR_LC_K = 0;

  public static final int ATTR_LC_K0 = 3;

  public static final int ATTR_LC_K1 = 0;

  public static final int ATTR_LC_K2 = 15;

  public static final int ATTR_LC_K3 = 1;

  public static final int ATTR_LC_K4 = 2;

  public static final int ATTR_LC_K5 = 4;

  public static final int ATTR_LC_K6 = 2;

  public static final int ATTR_LC_K7 = 7;

  public static final int ATTR_LC_K8 = 61;

  public static final int ATTR_LC_L = 1;

  public static final int ATTR_LC_L1 = 1;

  public static final int ATTR_LC_L2 = 16;

  public static final int ATTR_LC_L3 = 2;

  public static final int ATTR_LC_L5 = 5;

  public static final int ATTR_LC_L7 = 8;

  public static final int ATTR_LC_L8 = 62;

  public static final int ATTR_LC_M0 = 0;

  public static final int ATTR_LC_M1 = 2;

  public static final int ATTR_LC_M2 = 17;

  public static final int ATTR_LC_M4 = 0;

  public static final int ATTR_LC_M5 = 6;

  public static final int ATTR_LC_M6 = 0;

  public static final int ATTR_LC_M7 = 9;

  public static final int ATTR_LC_M8 = 63;

  public static final int ATTR_LC_N = 0;

  public static final int ATTR_LC_N0 = 1;

  public static final int ATTR_LC_N2 = 18;

  public static final int ATTR_LC_N3 = 1;

  public static final int ATTR_LC_N4 = 1;

  public static final int ATTR_LC_N5 = 7;

  public static final int ATTR_LC_N6 = 1;

  public static final int ATTR_LC_N7 = 10;

  /**
   * At 64 this is the highest constant in the class and the last index of STYLEABLE_LC_C7, which
   * has 65 entries. Inserting or removing an entry in that array moves every later value to a
   * different position, so this constant would then read another value.
   */
  public static final int ATTR_LC_N8 = 64;

  public static final int ATTR_LC_O = 1;

  public static final int ATTR_LC_O0 = 2;

  public static final int ATTR_LC_O1 = 0;

  public static final int ATTR_LC_O2 = 19;

  public static final int ATTR_LC_O3 = 2;

  public static final int ATTR_LC_O4 = 2;

  public static final int ATTR_LC_O5 = 8;

  public static final int ATTR_LC_O6 = 2;

  public static final int ATTR_LC_O7 = 11;

  public static final int ATTR_LC_P = 2;

  public static final int ATTR_LC_P0 = 3;

  public static final int ATTR_LC_P1 = 1;

  public static final int ATTR_LC_P2 = 22;

  public static final int ATTR_LC_P3 = 3;

  public static final int ATTR_LC_P4 = 3;

  public static final int ATTR_LC_P5 = 9;

  public static final int ATTR_LC_P6 = 3;

  public static final int ATTR_LC_P7 = 12;

  public static final int ATTR_LC_P8 = 0;

  public static final int ATTR_LC_Q = 3;

  public static final int ATTR_LC_Q0 = 4;

  public static final int ATTR_LC_Q2 = 23;

  public static final int ATTR_LC_Q3 = 4;

  public static final int ATTR_LC_Q4 = 4;

  public static final int ATTR_LC_Q6 = 4;

  public static final int ATTR_LC_Q7 = 13;

  public static final int ATTR_LC_Q8 = 1;

  public static final int ATTR_LC_R = 4;

  public static final int ATTR_LC_R0 = 5;

  public static final int ATTR_LC_R1 = 0;

  public static final int ATTR_LC_R3 = 6;

  public static final int ATTR_LC_R4 = 5;

  public static final int ATTR_LC_R5 = 0;

  public static final int ATTR_LC_R6 = 5;

  public static final int ATTR_LC_R7 = 14;

  public static final int ATTR_LC_R8 = 2;

  public static final int ATTR_LC_S = 5;

  public static final int ATTR_LC_S0 = 6;

  public static final int ATTR_LC_S1 = 1;

  public static final int ATTR_LC_S2 = 0;

  public static final int ATTR_LC_S3 = 7;

  public static final int ATTR_LC_S4 = 6;

  public static final int ATTR_LC_S5 = 1;

  public static final int ATTR_LC_S6 = 6;

  public static final int ATTR_LC_S7 = 15;

  public static final int ATTR_LC_T = 6;

  public static final int ATTR_LC_T0 = 7;

  public static final int ATTR_LC_T1 = 2;

  public static final int ATTR_LC_T3 = 8;

  public static final int ATTR_LC_T4 = 7;

  public static final int ATTR_LC_T5 = 2;

  public static final int ATTR_LC_T6 = 7;

  public static final int ATTR_LC_T7 = 16;

  public static final int ATTR_LC_T8 = 0;

  public static final int ATTR_LC_U0 = 8;

  public static final int ATTR_LC_U2 = 0;

  public static final int ATTR_LC_U3 = 9;

  public static final int ATTR_LC_U4 = 8;

  public static final int ATTR_LC_U5 = 3;

  public static final int ATTR_LC_U6 = 8;

  public static final int ATTR_LC_U7 = 17;

  public static final int ATTR_LC_U8 = 1;

  public static final int ATTR_LC_V = 1;

  public static final int ATTR_LC_V0 = 9;

  public static final int ATTR_LC_V1 = 0;

  public static final int ATTR_LC_V2 = 1;

  public static final int ATTR_LC_V4 = 9;

  public static final int ATTR_LC_V5 = 4;

  public static final int ATTR_LC_V6 = 9;

  public static final int ATTR_LC_V7 = 18;

  public static final int ATTR_LC_V8 = 2;

  public static final int ATTR_LC_W = 2;

  public static final int ATTR_LC_W0 = 10;

  public static final int ATTR_LC_W1 = 1;

  public static final int ATTR_LC_W3 = 0;

  public static final int ATTR_LC_W4 = 10;

  public static final int ATTR_LC_W5 = 5;

  public static final int ATTR_LC_W6 = 10;

  public static final int ATTR_LC_W7 = 19;

  public static final int ATTR_LC_W8 = 3;

  public static final int ATTR_LC_X = 3;

  public static final int ATTR_LC_X0 = 11;

  public static final int ATTR_LC_X1 = 2;

  public static final int ATTR_LC_X2 = 0;

  public static final int ATTR_LC_X3 = 1;

  public static final int ATTR_LC_X5 = 6;

  public static final int ATTR_LC_X6 = 11;

  public static final int ATTR_LC_X7 = 20;

  public static final int ATTR_LC_X8 = 4;

  public static final int ATTR_LC_Y = 4;

  public static final int ATTR_LC_Y0 = 12;

  public static final int ATTR_LC_Y1 = 3;

  public static final int ATTR_LC_Y2 = 1;

  public static final int ATTR_LC_Y3 = 2;

  public static final int ATTR_LC_Y4 = 0;

  public static final int ATTR_LC_Y5 = 9;

  public static final int ATTR_LC_Y6 = 12;

  public static final int ATTR_LC_Y7 = 21;

  public static final int ATTR_LC_Y8 = 5;

  public static final int ATTR_LC_Z = 5;

  public static final int ATTR_LC_Z0 = 13;

  public static final int ATTR_LC_Z1 = 4;

  public static final int ATTR_LC_Z2 = 2;

  public static final int ATTR_LC_Z3 = 3;

  public static final int ATTR_LC_Z4 = 1;

  public static final int ATTR_LC_Z5 = 10;

  public static final int ATTR_LC_Z6 = 13;

  public static final int ATTR_LC_Z7 = 22;

  /**
   * Low values such as this 6 are in range for many arrays. An index that is in range can still
   * read the wrong entry if it is used with a different array than the one its value was counted
   * against.
   */
  public static final int ATTR_LC_Z8 = 6;

  /**
   * The arrays are not compile-time constants; each is created once during class initialization
   * and read through its field. With 8 entries, the valid positions are 0 to 7. For example,
   * position 3 reads 2130968996 and position 7 reads 2130969731.
   */
  public static final int[] STYLEABLE_A = new int[] { 16842964, 16843919, 16844096, 2130968996, 2130969018, 2130969277, 2130969278, 2130969731 };

  /**
   * Two entries, so only positions 0 and 1 are valid; any index of 2 or more fails here.
   */
  public static final int[] STYLEABLE_LC_J = new int[] { 2130969274, 2130969275 };

  /**
   * Seven entries, at positions 0 to 6, listed in ascending numeric order.
   */
  public static final int[] STYLEABLE_LC_M = new int[] { 2130968647, 2130968657, 2130968659, 2130969126, 2130969334, 2130969552, 2130969924 };

  /**
   * Nine entries, at positions 0 to 8. The first value is the only one below 2130000000, and the
   * rest ascend from it.
   */
  public static final int[] STYLEABLE_LC_U = new int[] { 16843065, 2130969113, 2130969157, 2130969423, 2130969676, 2130969678, 2130969874, 2130969877, 2130969879 };

  /**
   * The value 2130968996 sits at position 1 here but at position 3 in STYLEABLE_A. A position
   * worked out for one array cannot be carried over to another, even when the two share values.
   */
  public static final int[] STYLEABLE_D = new int[] { 2130968655, 2130968996, 2130969030, 2130969031, 2130969032, 2130969033, 2130969034, 2130969116, 2130969564, 2130969566, 2130969567 };

  /**
   * A single entry, so 0 is the only position that reads anything; every other index throws.
   */
  public static final int[] STYLEABLE_P = new int[] { 2130969171 };

  /**
   * Eighteen entries, at positions 0 to 17. The four values of STYLEABLE_A2 appear here, in the
   * same order, at positions 12 to 15. That gives the same value two different indices depending
   * on which array is read.
   */
  public static final int[] STYLEABLE_R = new int[] { 16843039, 16843840, 2130968655, 2130968668, 2130968669, 2130968670, 2130968671, 2130968672, 2130968674, 2130968675, 2130968676, 2130969102, 2130969564, 2130969566, 2130969567, 2130969570, 2130969670, 2130969673 };

  /**
   * Thirteen entries. Values 2130968899, 2130968900, 2130968902, 2130968903 and 2130968905 sit
   * here at positions 8 to 12. In STYLEABLE_LC_Q5 the same values sit at positions 0, 1, 3, 4 and
   * 6.
   */
  public static final int[] STYLEABLE_J0 = new int[] { 16843071, 16843072, 2130968722, 2130968723, 2130968724, 2130968726, 2130968727, 2130968728, 2130968899, 2130968900, 2130968902, 2130968903, 2130968905 };

  /**
   * Forty-two entries in ascending numeric order. Adding a value in order shifts every later entry
   * up by one, so any index that pointed past the insertion point would then read a different
   * value.
   */
  public static final int[] STYLEABLE_L0 = new int[] { 16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968796, 2130968797, 2130968800, 2130968801, 2130968803, 2130968804, 2130968805, 2130968807, 2130968808, 2130968809, 2130968810, 2130968811, 2130968812, 2130968813, 2130968818, 2130968819, 2130968820, 2130968822, 2130968846, 2130968847, 2130968848, 2130968849, 2130968850, 2130968851, 2130968852, 2130969009, 2130969114, 2130969135, 2130969140, 2130969630, 2130969670, 2130969673, 2130969681, 2130969814, 2130969823 };

  /**
   * The values 2130969667 and 2130969699 sit here at positions 4 and 6, but at positions 1 and 2
   * in STYLEABLE_LC_I3, for the same reason that positions are counted per array.
   */
  public static final int[] STYLEABLE_LC_B1 = new int[] { 2130968795, 2130968814, 2130968815, 2130968816, 2130969667, 2130969698, 2130969699 };

  public static final int[] STYLEABLE_J1 = new int[] { 2130969158, 2130969160, 2130969161 };

  public static final int[] STYLEABLE_N1 = new int[] { 2130968842, 2130968845 };

  public static final int[] STYLEABLE_Q1 = new int[] { 2130968843, 2130969326, 2130969668 };

  /**
   * Twenty entries, at positions 0 to 19; a position of 20 or more is out of range for this array.
   */
  public static final int[] STYLEABLE_U1 = new int[] { 2130968857, 2130968858, 2130968906, 2130969020, 2130969021, 2130969022, 2130969023, 2130969024, 2130969025, 2130969026, 2130969029, 2130969097, 2130969337, 2130969653, 2130969655, 2130969732, 2130969849, 2130969851, 2130969852, 2130969862 };

  public static final int[] STYLEABLE_P1 = new int[] { 2130969212, 2130969213 };

  /**
   * Six entries. The value 2130968996 appears at position 1, the same position it holds in
   * STYLEABLE_D.
   */
  public static final int[] STYLEABLE_S1 = new int[] { 2130968856, 2130968996, 2130969027, 2130969114, 2130969681, 2130969695 };

  public static final int[] STYLEABLE_Y1 = new int[] { 2130968666, 2130968667 };

  /**
   * Twenty-four entries, so 23 is its last valid index. Values of 24 and above fall outside it.
   */
  public static final int[] STYLEABLE_LC_B2 = new int[] { 16842766, 2130968655, 2130968656, 2130968682, 2130968996, 2130969009, 2130969035, 2130969036, 2130969042, 2130969043, 2130969044, 2130969046, 2130969050, 2130969051, 2130969052, 2130969114, 2130969127, 2130969336, 2130969604, 2130969630, 2130969670, 2130969673, 2130969681, 2130969918 };

  /**
   * Its only value equals the first entry of STYLEABLE_Y1, but it is a separate one-entry array,
   * readable only at position 0.
   */
  public static final int[] STYLEABLE_LC_R2 = new int[] { 2130968666 };

  public static final int[] STYLEABLE_LC_T2 = new int[] { 2130969185, 2130969281 };

  public static final int[] STYLEABLE_LC_W2 = new int[] { 16843017, 16843264, 2130969098 };

  /**
   * Four entries, at positions 0 to 3. The same four values occupy positions 12 to 15 of
   * STYLEABLE_R.
   */
  public static final int[] STYLEABLE_A2 = new int[] { 2130969564, 2130969566, 2130969567, 2130969570 };

  public static final int[] STYLEABLE_E2 = new int[] { 2130969155, 2130969159 };

  public static final int[] STYLEABLE_H2 = new int[] { 2130968648, 2130968649, 2130968650, 2130968651 };

  public static final int[] STYLEABLE_M2 = new int[] { 16843296 };

  /**
   * Twenty-one entries, at positions 0 to 20. It shares its first value, 16842964, with
   * STYLEABLE_A and STYLEABLE_A4.
   */
  public static final int[] STYLEABLE_O2 = new int[] { 16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968655, 2130968656, 2130968916, 2130968996, 2130969134, 2130969136, 2130969137, 2130969139, 2130969141, 2130969142, 2130969630, 2130969670, 2130969673, 2130969733, 2130969734 };

  public static final int[] STYLEABLE_LC_I3 = new int[] { 2130968794, 2130969667, 2130969699 };

  /**
   * Its last entry, 2130969971, is the largest literal in the class. It stays below
   * Integer.MAX_VALUE (2147483647), so it fits an int; a literal above that limit would not
   * compile.
   */
  public static final int[] STYLEABLE_LC_M3 = new int[] { 16843277, 2130968956, 2130968957, 2130968958, 2130968959, 2130969551, 2130969614, 2130969969, 2130969970, 2130969971 };

  public static final int[] STYLEABLE_LC_V3 = new int[] { 16843191, 16843192, 16843193, 16843194, 2130969169, 2130969178, 2130969179, 2130969186, 2130969187, 2130969191 };

  public static final int[] STYLEABLE_G3 = new int[] { 16843237, 2130968725, 2130968796, 2130968798, 2130968799, 2130968800, 2130969630, 2130969670, 2130969673, 2130969727, 2130969733, 2130969734 };

  /**
   * STYLEABLE_T3 holds the same two values in the same order, but each initializer creates its own
   * array. The two references are therefore never ==, while Arrays.equals reports them equal. A
   * write into one array leaves the other unchanged.
   */
  public static final int[] STYLEABLE_Q3 = new int[] { 2130968713, 2130969919 };

  public static final int[] STYLEABLE_T3 = new int[] { 2130968713, 2130969919 };

  /**
   * This pair of values also appears inside several longer arrays at different positions. In
   * STYLEABLE_R it sits at 16 and 17, and in STYLEABLE_G3 at 7 and 8.
   */
  public static final int[] STYLEABLE_W3 = new int[] { 2130969670, 2130969673 };

  /**
   * Shares its last two values with STYLEABLE_LC_D4, at the same positions 1 and 2, while the two
   * arrays differ at position 0.
   */
  public static final int[] STYLEABLE_Z3 = new int[] { 16843958, 16844159, 2130969280 };

  public static final int[] STYLEABLE_LC_D4 = new int[] { 16842804, 16844159, 2130969280 };

  public static final int[] STYLEABLE_LC_H4 = new int[] { 2130969545, 2130969740, 2130969850 };

  /**
   * Eleven entries, at positions 0 to 10, in ascending numeric order.
   */
  public static final int[] STYLEABLE_LC_L4 = new int[] { 2130968655, 2130968996, 2130969168, 2130969173, 2130969174, 2130969177, 2130969189, 2130969190, 2130969191, 2130969199, 2130969388 };

  public static final int[] STYLEABLE_LC_X4 = new int[] { 2130969107, 2130969389 };

  /**
   * Twenty-three entries, so 22 is the last valid index. A value of 23 fits STYLEABLE_LC_B2, but
   * it is out of range here.
   */
  public static final int[] STYLEABLE_A4 = new int[] { 16842964, 16842973, 16843039, 2130968996, 2130969107, 2130969168, 2130969170, 2130969172, 2130969173, 2130969174, 2130969175, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184, 2130969188, 2130969191, 2130969388, 2130969670, 2130969673 };

  /**
   * A single entry, equal to position 1 of STYLEABLE_Q1, readable here only at position 0.
   */
  public static final int[] STYLEABLE_W4 = new int[] { 2130969326 };

  public static final int[] STYLEABLE_Y4 = new int[] { 2130969424, 2130969923 };

  public static final int[] STYLEABLE_LC_B5 = new int[] { 2130969164 };

  public static final int[] STYLEABLE_LC_D5 = new int[] { 2130968673 };

  public static final int[] STYLEABLE_LC_F5 = new int[] { 2130968911, 2130968912, 2130968913, 2130968914, 2130968915, 2130968917, 2130968918, 2130968919, 2130968920, 2130968921 };

  public static final int[] STYLEABLE_LC_Q5 = new int[] { 2130968899, 2130968900, 2130968901, 2130968902, 2130968903, 2130968904, 2130968905, 2130969670, 2130969673, 2130969733, 2130969734 };

  /**
   * Twenty-two entries, at positions 0 to 21. The first five are the values below 2130000000, and
   * the rest follow in ascending order.
   */
  public static final int[] STYLEABLE_A5 = new int[] { 16842766, 16842788, 16843078, 16843486, 16843487, 2130969105, 2130969106, 2130969197, 2130969198, 2130969831, 2130969832, 2130969833, 2130969834, 2130969835, 2130969839, 2130969840, 2130969841, 2130969845, 2130969874, 2130969875, 2130969876, 2130969878 };

  public static final int[] STYLEABLE_W5 = new int[] { 16843039, 2130968613, 2130968629, 2130968652, 2130968655, 2130968656, 2130968996, 2130969332 };

  public static final int[] STYLEABLE_LC_F6 = new int[] { 2130969919 };

  public static final int[] STYLEABLE_LC_H6 = new int[] { 16842754, 16842994, 16843087 };

  /**
   * Twenty-six entries, so the last valid index is 25. The first 23 values are consecutive
   * integers, which means position n among them reads 2130969753 plus n; for example, position 4
   * reads 2130969757.
   */
  public static final int[] STYLEABLE_LC_L6 = new int[] { 2130969753, 2130969754, 2130969755, 2130969756, 2130969757, 2130969758, 2130969759, 2130969760, 2130969761, 2130969762, 2130969763, 2130969764, 2130969765, 2130969766, 2130969767, 2130969768, 2130969769, 2130969770, 2130969771, 2130969772, 2130969773, 2130969774, 2130969775, 2130969777, 2130969778, 2130969779 };

  /**
   * Sixteen entries, at positions 0 to 15, in ascending numeric order.
   */
  public static final int[] STYLEABLE_M6 = new int[] { 16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969085, 2130969095, 2130969784, 2130969818 };

  public static final int[] STYLEABLE_LC_A7 = new int[] { 2130969816 };

  /**
   * At 65 entries this is the longest array here, readable at positions 0 to 64. It is the only
   * array that covers the constants from 42 to 64.
   */
  public static final int[] STYLEABLE_LC_C7 = new int[] { 16842766, 16842906, 16843039, 16843071, 16843088, 2130968688, 2130968689, 2130968690, 2130968691, 2130968692, 2130968693, 2130968694, 2130968695, 2130968696, 2130968697, 2130968698, 2130968922, 2130968923, 2130968924, 2130968925, 2130968926, 2130968927, 2130969001, 2130969002, 2130969003, 2130969004, 2130969005, 2130969006, 2130969010, 2130969011, 2130969012, 2130969013, 2130969014, 2130969015, 2130969016, 2130969019, 2130969109, 2130969110, 2130969111, 2130969112, 2130969120, 2130969121, 2130969122, 2130969123, 2130969575, 2130969576, 2130969577, 2130969578, 2130969579, 2130969588, 2130969589, 2130969590, 2130969600, 2130969601, 2130969602, 2130969670, 2130969673, 2130969719, 2130969720, 2130969721, 2130969722, 2130969723, 2130969744, 2130969745, 2130969746 };

  public static final int[] STYLEABLE_LC_O8 = new int[] { 16842804, 2130969007, 2130969008 };

  /**
   * Seven entries, at positions 0 to 6. Its first value, 16842804, is also the first entry of
   * STYLEABLE_L0, STYLEABLE_LC_O8 and STYLEABLE_LC_D4.
   */
  public static final int[] STYLEABLE_LC_S8 = new int[] { 16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968655 };
}
