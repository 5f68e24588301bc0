/*
 * Holds named integer view IDs: 180 literal constants plus two taken from R.id. The literals form
 * seven series: the viewUpper names with no suffix, 0 and 1, and the plain view names with no
 * suffix, 0, 1 and 2. Each series rises strictly in letter order. The series occupy disjoint
 * ranges, so all 180 literals are distinct. Sorted by value they run: plain base, viewUpper base,
 * plain 0, viewUpper 0, plain 1, viewUpper 1, plain 2. Nothing enforces these patterns; they hold
 * only for the values as written.
 */
package unnamed;

public final class ViewIds4 {
  /**
   * viewUpper base series, 2131362211 to 2131362412: above every plain base value (highest
   * 2131362164) and below every plain 0 value.
   */
  public static final int viewUpperA = 2131362211;

  /**
   * viewUpper 0 series, 2131362707 to 2131363094: it continues directly from viewZ0 at 2131362706,
   * and viewUpperB0 follows at 2131362708.
   */
  public static final int viewUpperA0 = 2131362707;

  /**
   * viewUpper 1 series, 2131363601 to 2131363752: viewY1 and viewZ1 (2131363599, 2131363600) lead
   * straight into viewUpperA1 through viewUpperL1, an unbroken run up to 2131363612.
   */
  public static final int viewUpperA1 = 2131363601;

  public static final int viewUpperB = 2131362215;

  public static final int viewUpperB0 = 2131362708;

  public static final int viewUpperB1 = 2131363602;

  public static final int viewUpperC = 2131362227;

  public static final int viewUpperC0 = 2131362736;

  public static final int viewUpperC1 = 2131363603;

  public static final int viewUpperD = 2131362231;

  public static final int viewUpperD0 = 2131362757;

  public static final int viewUpperD1 = 2131363604;

  public static final int viewUpperE = 2131362233;

  public static final int viewUpperE0 = 2131362758;

  public static final int viewUpperE1 = 2131363605;

  public static final int viewUpperF = 2131362259;

  public static final int viewUpperF0 = 2131362789;

  public static final int viewUpperF1 = 2131363606;

  public static final int viewUpperG = 2131362290;

  public static final int viewUpperG0 = 2131362793;

  public static final int viewUpperG1 = 2131363607;

  public static final int viewUpperH = 2131362307;

  public static final int viewUpperH0 = 2131362819;

  public static final int viewUpperH1 = 2131363608;

  public static final int viewUpperI = 2131362313;

  public static final int viewUpperI0 = 2131362820;

  public static final int viewUpperI1 = 2131363609;

  public static final int viewUpperJ = 2131362367;

  public static final int viewUpperJ0 = 2131362828;

  public static final int viewUpperJ1 = 2131363610;

  public static final int viewUpperK = 2131362373;

  public static final int viewUpperK0 = 2131362845;

  public static final int viewUpperK1 = 2131363611;

  /**
   * viewUpperK and viewUpperL are adjacent at 2131362373 and 2131362374; viewUpperM through
   * viewUpperO follow as another run starting at 2131362385.
   */
  public static final int viewUpperL = 2131362374;

  public static final int viewUpperL0 = 2131362846;

  public static final int viewUpperL1 = 2131363612;

  public static final int viewUpperM = 2131362385;

  public static final int viewUpperM0 = 2131362857;

  public static final int viewUpperM1 = 2131363627;

  public static final int viewUpperN = 2131362386;

  public static final int viewUpperN0 = 2131362909;

  /**
   * viewUpperN1 through viewUpperS1 form a consecutive run, 2131363642 to 2131363647.
   */
  public static final int viewUpperN1 = 2131363642;

  public static final int viewUpperO = 2131362387;

  public static final int viewUpperO0 = 2131362910;

  public static final int viewUpperO1 = 2131363643;

  /**
   * viewUpperP through viewUpperZ are consecutive, 2131362402 to 2131362412, and viewA0 and viewB0
   * extend the run to 2131362414, so the viewUpper base series ends exactly where the plain 0
   * series begins.
   */
  public static final int viewUpperP = 2131362402;

  public static final int viewUpperP0 = 2131363059;

  public static final int viewUpperP1 = 2131363644;

  public static final int viewUpperQ = 2131362403;

  public static final int viewUpperQ0 = 2131363074;

  public static final int viewUpperQ1 = 2131363645;

  public static final int viewUpperR = 2131362404;

  public static final int viewUpperR0 = 2131363084;

  public static final int viewUpperR1 = 2131363646;

  public static final int viewUpperS = 2131362405;

  public static final int viewUpperS0 = 2131363086;

  public static final int viewUpperS1 = 2131363647;

  public static final int viewUpperT = 2131362406;

  /**
   * viewUpperT0 through viewUpperZ0 run consecutively from 2131363088, and viewA1 and viewB1
   * continue that run to 2131363096, so this series also ends where the next one starts.
   */
  public static final int viewUpperT0 = 2131363088;

  public static final int viewUpperT1 = 2131363703;

  public static final int viewUpperU = 2131362407;

  public static final int viewUpperU0 = 2131363089;

  public static final int viewUpperU1 = 2131363704;

  public static final int viewUpperV = 2131362408;

  public static final int viewUpperV0 = 2131363090;

  public static final int viewUpperV1 = 2131363730;

  public static final int viewUpperW = 2131362409;

  public static final int viewUpperW0 = 2131363091;

  public static final int viewUpperW1 = 2131363739;

  public static final int viewUpperX = 2131362410;

  public static final int viewUpperX0 = 2131363092;

  public static final int viewUpperX1 = 2131363740;

  public static final int viewUpperY = 2131362411;

  public static final int viewUpperY0 = 2131363093;

  public static final int viewUpperY1 = 2131363741;

  public static final int viewUpperZ = 2131362412;

  public static final int viewUpperZ0 = 2131363094;

  public static final int viewUpperZ1 = 2131363752;

  /**
   * Plain base series, 2131361844 to 2131362164: the lowest values in the class.
   */
  public static final int viewA = 2131361844;

  /**
   * Plain 0 series, 2131362413 to 2131362706: it sits between the viewUpper base and viewUpper 0
   * series.
   */
  public static final int viewA0 = 2131362413;

  /**
   * Plain 1 series, 2131363095 to 2131363600: it sits between the viewUpper 0 and viewUpper 1
   * series.
   */
  public static final int viewA1 = 2131363095;

  /**
   * Plain 2 series, 2131363794 to 2131364440, holds the highest literals here; viewA2 and viewB2
   * are adjacent, then viewC2 through viewF2 run from 2131363798 to 2131363801.
   */
  public static final int viewA2 = 2131363794;

  public static final int viewB = 2131361866;

  public static final int viewB0 = 2131362414;

  public static final int viewB1 = 2131363096;

  public static final int viewB2 = 2131363795;

  public static final int viewC = 2131361873;

  public static final int viewC0 = 2131362426;

  public static final int viewC1 = 2131363105;

  public static final int viewC2 = 2131363798;

  public static final int viewD = 2131361876;

  public static final int viewD0 = 2131362427;

  public static final int viewD1 = 2131363144;

  public static final int viewD2 = 2131363799;

  public static final int viewE = 2131361883;

  public static final int viewE0 = 2131362438;

  public static final int viewE1 = 2131363156;

  public static final int viewE2 = 2131363800;

  public static final int viewF = 2131361884;

  public static final int viewF0 = 2131362515;

  public static final int viewF1 = 2131363157;

  public static final int viewF2 = 2131363801;

  public static final int viewG = 2131361912;

  public static final int viewG0 = 2131362517;

  public static final int viewG1 = 2131363161;

  public static final int viewG2 = 2131363840;

  public static final int viewH = 2131361957;

  public static final int viewH0 = 2131362525;

  public static final int viewH1 = 2131363163;

  public static final int viewH2 = 2131363946;

  public static final int viewI = 2131361979;

  public static final int viewI0 = 2131362556;

  public static final int viewI1 = 2131363164;

  public static final int viewI2 = 2131364005;

  public static final int viewJ = 2131361985;

  public static final int viewJ0 = 2131362557;

  public static final int viewJ1 = 2131363315;

  public static final int viewJ2 = 2131364108;

  public static final int viewK = 2131361997;

  public static final int viewK0 = 2131362586;

  /**
   * viewK1 through viewO1 are consecutive, 2131363482 to 2131363486; viewP1 skips one value to
   * 2131363488.
   */
  public static final int viewK1 = 2131363482;

  public static final int viewK2 = 2131364127;

  public static final int viewL = 2131362007;

  public static final int viewL0 = 2131362587;

  public static final int viewL1 = 2131363483;

  public static final int viewL2 = 2131364149;

  /**
   * viewM through viewV are consecutive, 2131362052 to 2131362061; viewW then jumps to 2131362100.
   */
  public static final int viewM = 2131362052;

  public static final int viewM0 = 2131362603;

  public static final int viewM1 = 2131363484;

  public static final int viewM2 = 2131364151;

  public static final int viewN = 2131362053;

  public static final int viewN0 = 2131362656;

  public static final int viewN1 = 2131363485;

  public static final int viewN2 = 2131364202;

  public static final int viewO = 2131362054;

  public static final int viewO0 = 2131362657;

  public static final int viewO1 = 2131363486;

  public static final int viewO2 = 2131364219;

  public static final int viewP = 2131362055;

  public static final int viewP0 = 2131362659;

  public static final int viewP1 = 2131363488;

  public static final int viewP2 = 2131364330;

  public static final int viewQ = 2131362056;

  public static final int viewQ0 = 2131362661;

  public static final int viewQ1 = 2131363501;

  public static final int viewQ2 = 2131364376;

  public static final int viewR = 2131362057;

  public static final int viewR0 = 2131362662;

  public static final int viewR1 = 2131363512;

  public static final int viewR2 = 2131364405;

  public static final int viewS = 2131362058;

  public static final int viewS0 = 2131362676;

  public static final int viewS1 = 2131363533;

  /**
   * viewS2 through viewV2 are consecutive, 2131364410 to 2131364413.
   */
  public static final int viewS2 = 2131364410;

  public static final int viewT = 2131362059;

  public static final int viewT0 = 2131362677;

  public static final int viewT1 = 2131363565;

  public static final int viewT2 = 2131364411;

  public static final int viewU = 2131362060;

  public static final int viewU0 = 2131362678;

  public static final int viewU1 = 2131363566;

  public static final int viewU2 = 2131364412;

  public static final int viewV = 2131362061;

  public static final int viewV0 = 2131362684;

  public static final int viewV1 = 2131363568;

  public static final int viewV2 = 2131364413;

  public static final int viewW = 2131362100;

  public static final int viewW0 = 2131362685;

  public static final int viewW1 = 2131363569;

  public static final int viewW2 = 2131364426;

  public static final int viewX = 2131362144;

  public static final int viewX0 = 2131362704;

  public static final int viewX1 = 2131363575;

  public static final int viewX2 = 2131364440;

  /**
   * The viewY and viewZ groups stop at suffix 1, while every other plain letter also has a suffix
   * 2 constant.
   */
  public static final int viewY = 2131362148;

  public static final int viewY0 = 2131362705;

  public static final int viewY1 = 2131363599;

  public static final int viewZ = 2131362164;

  public static final int viewZ0 = 2131362706;

  public static final int viewZ1 = 2131363600;
  /**
   * These two take their values from the matching R.id fields rather than from literals, so they
   * follow the generated resource IDs; the ordering and range patterns above do not cover them.
   */
  public static final int promoNewsMenuItem = unnamed.R.id.promoNewsMenuItem;
  public static final int onBoardingContainer = unnamed.R.id.onBoardingContainer;
}
