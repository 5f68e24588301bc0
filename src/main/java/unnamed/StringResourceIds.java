/*
 * Holds int constants in one class so that other code can refer to them by field name. The first
 * group copies each value from the same-named field of unnamed.R.string, so those values follow
 * whatever that generated class holds. The second group, named stringRes followed by letters and
 * sometimes a digit, is declared as blank finals. These fields get fixed literal values in the
 * static initializer at the end, which runs once, when the class is first initialized. The class
 * neither reads nor changes any of its fields after that.
 */
package unnamed;

/**
 * Final and holding only static fields; no constructor is declared, so the implicit public one
 * remains and an instance carries no state.
 */
public final class StringResourceIds {
  /**
   * Each field in this group has exactly the name of the R.string field it reads, so renaming a
   * resource means renaming the field here as well.
   */
  public static final int accountFilterDefault = unnamed.R.string.accountFilterDefault;

  public static final int accountToAccountTransferts = unnamed.R.string.accountToAccountTransferts;

  public static final int baAdministrativesTransferts = unnamed.R.string.baAdministrativesTransferts;

  public static final int baClassicsTransferts = unnamed.R.string.baClassicsTransferts;

  public static final int baIntragroupCashTransferts = unnamed.R.string.baIntragroupCashTransferts;

  public static final int baSuppliersTransferts = unnamed.R.string.baSuppliersTransferts;

  public static final int baWageTransferts = unnamed.R.string.baWageTransferts;

  public static final int creationDateLabel = unnamed.R.string.creationDateLabel;

  public static final int detailedErrorsActionLabel = unnamed.R.string.detailedErrorsActionLabel;

  public static final int detailedErrorsEmptyStateActionLabel = unnamed.R.string.detailedErrorsEmptyStateActionLabel;

  public static final int effectsDeposit = unnamed.R.string.effectsDeposit;

  public static final int errorMessage = unnamed.R.string.errorMessage;

  public static final int errorTitle = unnamed.R.string.errorTitle;

  public static final int expirationDateLabel = unnamed.R.string.expirationDateLabel;

  public static final int filesTransferAdministrative = unnamed.R.string.filesTransferAdministrative;

  public static final int filesTransferBtob = unnamed.R.string.filesTransferBtob;

  public static final int filesTransferBtoc = unnamed.R.string.filesTransferBtoc;

  public static final int filesTransferCoupon = unnamed.R.string.filesTransferCoupon;

  public static final int filesTransferIntragroup = unnamed.R.string.filesTransferIntragroup;

  public static final int filesTransferLcr = unnamed.R.string.filesTransferLcr;

  public static final int filesTransferSepa = unnamed.R.string.filesTransferSepa;

  public static final int filesTransferSepaDay = unnamed.R.string.filesTransferSepaDay;

  public static final int filesTransferWorldwide = unnamed.R.string.filesTransferWorldwide;

  public static final int functionalErrorMessage = unnamed.R.string.functionalErrorMessage;

  public static final int functionalErrorTitle = unnamed.R.string.functionalErrorTitle;

  /**
   * Snake-case names are kept exactly as they appear in R.string, following the same one-to-one
   * naming as the rest of this group.
   */
  public static final int generic_error_message = unnamed.R.string.generic_error_message;

  public static final int generic_error_title = unnamed.R.string.generic_error_title;

  public static final int intragroupCashTransferts = unnamed.R.string.intragroupCashTransferts;

  public static final int listDebits = unnamed.R.string.listDebits;

  public static final int loading_generic_message = unnamed.R.string.loading_generic_message;

  public static final int operationtraysview_welcome_validated_text = unnamed.R.string.operationtraysview_welcome_validated_text;

  public static final int orderDetailInformationTitle = unnamed.R.string.orderDetailInformationTitle;

  public static final int organisationTransferts = unnamed.R.string.organisationTransferts;

  public static final int permanantsDebits = unnamed.R.string.permanantsDebits;

  public static final int searchHint = unnamed.R.string.searchHint;

  public static final int sepaListTransferts = unnamed.R.string.sepaListTransferts;

  public static final int sepaListWageTransferts = unnamed.R.string.sepaListWageTransferts;

  public static final int sepaUnitaryTransferts = unnamed.R.string.sepaUnitaryTransferts;

  public static final int sepaWageTransferts = unnamed.R.string.sepaWageTransferts;

  public static final int statusActive = unnamed.R.string.statusActive;

  public static final int statusAll = unnamed.R.string.statusAll;

  public static final int statusBeingActivated = unnamed.R.string.statusBeingActivated;

  public static final int statusDeleted = unnamed.R.string.statusDeleted;

  public static final int statusDeletedLabel = unnamed.R.string.statusDeletedLabel;

  public static final int statusExecuted = unnamed.R.string.statusExecuted;

  public static final int statusInAnomaly = unnamed.R.string.statusInAnomaly;

  public static final int statusInProgress = unnamed.R.string.statusInProgress;

  public static final int statusInactive = unnamed.R.string.statusInactive;

  public static final int statusPayed = unnamed.R.string.statusPayed;

  public static final int statusPendingLabel = unnamed.R.string.statusPendingLabel;

  public static final int statusRefused = unnamed.R.string.statusRefused;

  public static final int statusRejected = unnamed.R.string.statusRejected;

  public static final int statusRepayed = unnamed.R.string.statusRepayed;

  public static final int statusToValidate = unnamed.R.string.statusToValidate;

  public static final int statusUnknown = unnamed.R.string.statusUnknown;

  public static final int statusValidated = unnamed.R.string.statusValidated;

  public static final int statusValidatedLabel = unnamed.R.string.statusValidatedLabel;

  public static final int submitLoadingMessage = unnamed.R.string.submitLoadingMessage;

  public static final int summaryErrorMessage = unnamed.R.string.summaryErrorMessage;

  public static final int summaryErrorTitle = unnamed.R.string.summaryErrorTitle;

  public static final int tabsTitleInError = unnamed.R.string.tabsTitleInError;

  public static final int tabsTitleRekindle = unnamed.R.string.tabsTitleRekindle;

  public static final int titleArchived = unnamed.R.string.titleArchived;

  public static final int titleInErrorOrRekindle = unnamed.R.string.titleInErrorOrRekindle;

  public static final int titleValidating = unnamed.R.string.titleValidating;

  public static final int unitDebits = unnamed.R.string.unitDebits;

  public static final int unknownOperationType = unnamed.R.string.unknownOperationType;

  public static final int worldwideUnitaryTransferts = unnamed.R.string.worldwideUnitaryTransferts;

  public static final int worldwideWageUnitaryTransferts = unnamed.R.string.worldwideWageUnitaryTransferts;

  /**
   * Blank final: declared without a value and assigned in the static block. Because the value is
   * not part of the declaration, this is not a compile-time constant variable. Other classes read
   * it at run time instead of inlining it, and it cannot serve as a case label in a switch.
   */
  public static final int stringResA;

  /**
   * Each letter from A to Z has a pair of fields, the plain name and the name ending in 0, and
   * each gets its own literal below.
   */
  public static final int stringResA0;

  public static final int stringResB;

  public static final int stringResB0;

  public static final int stringResC;

  public static final int stringResC0;

  public static final int stringResD;

  public static final int stringResD0;

  public static final int stringResE;

  public static final int stringResE0;

  public static final int stringResF;

  public static final int stringResF0;

  public static final int stringResG;

  public static final int stringResG0;

  public static final int stringResH;

  public static final int stringResH0;

  public static final int stringResI;

  public static final int stringResI0;

  public static final int stringResJ;

  public static final int stringResJ0;

  public static final int stringResK;

  public static final int stringResK0;

  public static final int stringResL;

  public static final int stringResL0;

  public static final int stringResM;

  public static final int stringResM0;

  public static final int stringResN;

  public static final int stringResN0;

  public static final int stringResO;

  public static final int stringResO0;

  public static final int stringResP;

  public static final int stringResP0;

  public static final int stringResQ;

  public static final int stringResQ0;

  public static final int stringResR;

  public static final int stringResR0;

  public static final int stringResS;

  public static final int stringResS0;

  public static final int stringResT;

  public static final int stringResT0;

  public static final int stringResU;

  public static final int stringResU0;

  public static final int stringResV;

  public static final int stringResV0;

  public static final int stringResW;

  public static final int stringResW0;

  public static final int stringResX;

  public static final int stringResX0;

  public static final int stringResY;

  public static final int stringResY0;

  public static final int stringResZ;

  public static final int stringResZ0;

  /**
   * From here on the names carry an L prefix; La through Lj have three fields each, with no
   * suffix, 0 and 1.
   */
  public static final int stringResLa;

  public static final int stringResLa0;

  public static final int stringResLa1;

  public static final int stringResLb;

  public static final int stringResLb0;

  public static final int stringResLb1;

  public static final int stringResLc;

  public static final int stringResLc0;

  public static final int stringResLc1;

  public static final int stringResLd;

  public static final int stringResLd0;

  public static final int stringResLd1;

  public static final int stringResLe;

  public static final int stringResLe0;

  public static final int stringResLe1;

  public static final int stringResLf;

  public static final int stringResLf0;

  public static final int stringResLf1;

  public static final int stringResLg;

  public static final int stringResLg0;

  public static final int stringResLg1;

  public static final int stringResLh;

  public static final int stringResLh0;

  public static final int stringResLh1;

  public static final int stringResLi;

  public static final int stringResLi0;

  public static final int stringResLi1;

  public static final int stringResLj;

  public static final int stringResLj0;

  public static final int stringResLj1;

  /**
   * From Lk through Lz each letter has only two fields, the plain name and the one ending in 0.
   */
  public static final int stringResLk;

  public static final int stringResLk0;

  public static final int stringResLl;

  public static final int stringResLl0;

  public static final int stringResLm;

  public static final int stringResLm0;

  public static final int stringResLn;

  public static final int stringResLn0;

  public static final int stringResLo;

  public static final int stringResLo0;

  public static final int stringResLp;

  public static final int stringResLp0;

  public static final int stringResLq;

  public static final int stringResLq0;

  public static final int stringResLr;

  public static final int stringResLr0;

  public static final int stringResLs;

  public static final int stringResLs0;

  public static final int stringResLt;

  public static final int stringResLt0;

  public static final int stringResLu;

  public static final int stringResLu0;

  public static final int stringResLv;

  public static final int stringResLv0;

  public static final int stringResLw;

  public static final int stringResLw0;

  public static final int stringResLx;

  public static final int stringResLx0;

  public static final int stringResLy;

  public static final int stringResLy0;

  public static final int stringResLz;

  public static final int stringResLz0;

  static {
    // Assignments follow the declaration order above. Java requires each blank final to be
    // assigned exactly once on this path, so dropping or repeating an assignment is a compile
    // error.
    stringResA = 2131954460;

    stringResA0 = 2131954522;

    stringResB = 2131954461;

    stringResB0 = 2131954523;

    stringResC = 2131954462;

    stringResC0 = 2131954524;

    stringResD = 2131954463;

    stringResD0 = 2131954525;

    stringResE = 2131954464;

    stringResE0 = 2131954526;

    stringResF = 2131954465;

    stringResF0 = 2131954527;

    stringResG = 2131954466;

    stringResG0 = 2131954528;

    stringResH = 2131954467;

    stringResH0 = 2131954529;

    stringResI = 2131954468;

    stringResI0 = 2131954530;

    stringResJ = 2131954469;

    stringResJ0 = 2131954531;

    stringResK = 2131954470;

    stringResK0 = 2131954532;

    stringResL = 2131954471;

    stringResL0 = 2131954533;

    stringResM = 2131954472;

    stringResM0 = 2131954534;

    stringResN = 2131954473;

    stringResN0 = 2131954535;

    stringResO = 2131954475;

    stringResO0 = 2131954538;

    stringResP = 2131954476;

    stringResP0 = 2131954543;

    stringResQ = 2131954477;

    stringResQ0 = 2131954548;

    stringResR = 2131954478;

    stringResR0 = 2131954549;

    stringResS = 2131954479;

    stringResS0 = 2131954550;

    stringResT = 2131954480;

    stringResT0 = 2131954552;

    stringResU = 2131954488;

    stringResU0 = 2131954554;

    stringResV = 2131954489;

    stringResV0 = 2131954555;

    stringResW = 2131954490;

    stringResW0 = 2131954559;

    stringResX = 2131954491;

    stringResX0 = 2131954560;

    stringResY = 2131954493;

    stringResY0 = 2131954561;

    stringResZ = 2131954494;

    stringResZ0 = 2131954562;

    // These are literals written in this source, unlike the first group, which reads R.string;
    // regenerating R does not change them.
    stringResLa = 2131953192;

    stringResLa0 = 2131954495;

    stringResLa1 = 2131954563;

    stringResLb = 2131953215;

    stringResLb0 = 2131954496;

    stringResLb1 = 2131954564;

    stringResLc = 2131953535;

    stringResLc0 = 2131954497;

    stringResLc1 = 2131954565;

    stringResLd = 2131953536;

    stringResLd0 = 2131954498;

    stringResLd1 = 2131954566;

    stringResLe = 2131953993;

    stringResLe0 = 2131954499;

    stringResLe1 = 2131954568;

    stringResLf = 2131954267;

    stringResLf0 = 2131954500;

    stringResLf1 = 2131954570;

    stringResLg = 2131954434;

    stringResLg0 = 2131954501;

    stringResLg1 = 2131954572;

    stringResLh = 2131954435;

    stringResLh0 = 2131954502;

    stringResLh1 = 2131954573;

    stringResLi = 2131954436;

    stringResLi0 = 2131954503;

    stringResLi1 = 2131954580;

    stringResLj = 2131954437;

    stringResLj0 = 2131954504;

    stringResLj1 = 2131954584;

    stringResLk = 2131954441;

    stringResLk0 = 2131954505;

    stringResLl = 2131954443;

    stringResLl0 = 2131954506;

    stringResLm = 2131954444;

    stringResLm0 = 2131954508;

    stringResLn = 2131954446;

    stringResLn0 = 2131954509;

    stringResLo = 2131954448;

    stringResLo0 = 2131954510;

    stringResLp = 2131954449;

    stringResLp0 = 2131954511;

    stringResLq = 2131954450;

    stringResLq0 = 2131954512;

    stringResLr = 2131954451;

    stringResLr0 = 2131954513;

    stringResLs = 2131954452;

    stringResLs0 = 2131954514;

    stringResLt = 2131954453;

    stringResLt0 = 2131954515;

    stringResLu = 2131954454;

    stringResLu0 = 2131954516;

    stringResLv = 2131954455;

    stringResLv0 = 2131954517;

    stringResLw = 2131954456;

    stringResLw0 = 2131954518;

    stringResLx = 2131954457;

    stringResLx0 = 2131954519;

    stringResLy = 2131954458;

    stringResLy0 = 2131954520;

    stringResLz = 2131954459;

    // Last assignment; once the block finishes, every field of the class holds its final value.
    stringResLz0 = 2131954521;
  }
}
