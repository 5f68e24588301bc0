/*
 * Collects int constants in one place. A few named entries point at R.string values from the
 * generated R class, and the rest are literal integers grouped by name into lettered series. The
 * class holds nothing but these static final fields, which other code reads directly.
 */
package unnamed;

public final class ResourceIds4 {
    /**
     * These six take their values from R.string entries, so they follow whatever numbers the
     * generated R class assigns to those names.
     */
    public static final int loadingMessage = unnamed.R.string.offers_detail_loading;
    public static final int errorMessage = unnamed.R.string.offers_detail_error;
    public static final int moreProductsLabel = unnamed.R.string.offers_detail_more_products;
    public static final int cosignerSticker = unnamed.R.string.home_loan_cosigner_sticker;
    public static final int myRequestActionsLabel = unnamed.R.string.my_request_actions_label;
    public static final int myRequestLabel = unnamed.R.string.my_request_label;
    /**
     * From here through resIdSmallZ1, every value is an integer literal rather than an R
     * reference, so it stays the same even if the generated R numbering changes. Each uppercase
     * letter from A to Z has a plain form and a 0 form. Only A, B and C also have a 1 form.
     */
    public static final int resIdA = 2131953237;
    /**
     * The 0 series increases letter by letter from resIdA0 = 2131953848 to resIdZ0 = 2131954365.
     * It starts one above resIdSmallZ0 = 2131953847.
     */
    public static final int resIdA0 = 2131953848;
    /**
     * Only A1, B1 and C1 exist in this series. They run 2131955903, 2131955922, 2131955923, all
     * above resIdSmallZ1 = 2131955878.
     */
    public static final int resIdA1 = 2131955903;
    /**
     * The plain series increases from resIdA = 2131953237, one above resIdSmallZ, to resIdZ =
     * 2131953821. It has gaps, so neighbouring letters are not always one apart. For example, C =
     * …244 is followed by E = …247.
     */
    public static final int resIdB = 2131953243;
    public static final int resIdB0 = 2131953849;
    public static final int resIdB1 = 2131955922;
    public static final int resIdC = 2131953244;
    public static final int resIdC0 = 2131953850;
    public static final int resIdC1 = 2131955923;
    public static final int resIdD = 2131953245;
    public static final int resIdD0 = 2131953851;
    public static final int resIdE = 2131953247;
    public static final int resIdE0 = 2131953852;
    public static final int resIdF = 2131953250;
    public static final int resIdF0 = 2131953878;
    public static final int resIdG = 2131953251;
    public static final int resIdG0 = 2131953901;
    public static final int resIdH = 2131953252;
    public static final int resIdH0 = 2131953990;
    public static final int resIdI = 2131953254;
    public static final int resIdI0 = 2131953993;
    public static final int resIdJ = 2131953535;
    public static final int resIdJ0 = 2131953994;
    public static final int resIdK = 2131953548;
    public static final int resIdK0 = 2131954148;
    public static final int resIdL = 2131953614;
    public static final int resIdL0 = 2131954149;
    public static final int resIdM = 2131953802;
    public static final int resIdM0 = 2131954275;
    public static final int resIdN = 2131953809;
    public static final int resIdN0 = 2131954282;
    public static final int resIdO = 2131953810;
    public static final int resIdO0 = 2131954345;
    public static final int resIdP = 2131953811;
    public static final int resIdP0 = 2131954349;
    public static final int resIdQ = 2131953812;
    public static final int resIdQ0 = 2131954350;
    public static final int resIdR = 2131953813;
    public static final int resIdR0 = 2131954351;
    public static final int resIdS = 2131953814;
    public static final int resIdS0 = 2131954353;
    public static final int resIdT = 2131953815;
    public static final int resIdT0 = 2131954354;
    public static final int resIdU = 2131953816;
    public static final int resIdU0 = 2131954355;
    public static final int resIdV = 2131953817;
    public static final int resIdV0 = 2131954356;
    public static final int resIdW = 2131953818;
    public static final int resIdW0 = 2131954357;
    public static final int resIdX = 2131953819;
    public static final int resIdX0 = 2131954358;
    public static final int resIdY = 2131953820;
    public static final int resIdY0 = 2131954359;
    public static final int resIdZ = 2131953821;
    public static final int resIdZ0 = 2131954365;
    /**
     * The lowercase-named series sits below all the uppercase ones. It increases from resIdSmallA
     * = 2131952138 to resIdSmallZ = 2131953236 with uneven gaps.
     */
    public static final int resIdSmallA = 2131952138;
    /**
     * The Small 0 forms are the only series with no gaps. They run resIdSmallA0 = 2131953822 to
     * resIdSmallZ0 = 2131953847, each one above the last, and start one above resIdZ.
     */
    public static final int resIdSmallA0 = 2131953822;
    /**
     * The Small 1 forms increase from 2131954366, one above resIdZ0, to 2131955878. Read in the
     * order SmallA–Z, A–Z, SmallA0–Z0, A0–Z0, SmallA1–Z1, then A1–C1, all the literals form one
     * strictly increasing sequence.
     */
    public static final int resIdSmallA1 = 2131954366;
    public static final int resIdSmallB = 2131952139;
    public static final int resIdSmallB0 = 2131953823;
    public static final int resIdSmallB1 = 2131954383;
    public static final int resIdSmallC = 2131952260;
    public static final int resIdSmallC0 = 2131953824;
    public static final int resIdSmallC1 = 2131954412;
    public static final int resIdSmallD = 2131952272;
    public static final int resIdSmallD0 = 2131953825;
    public static final int resIdSmallD1 = 2131954413;
    public static final int resIdSmallE = 2131952290;
    public static final int resIdSmallE0 = 2131953826;
    public static final int resIdSmallE1 = 2131954414;
    public static final int resIdSmallF = 2131952658;
    public static final int resIdSmallF0 = 2131953827;
    public static final int resIdSmallF1 = 2131954415;
    public static final int resIdSmallG = 2131952890;
    public static final int resIdSmallG0 = 2131953828;
    public static final int resIdSmallG1 = 2131954432;
    public static final int resIdSmallH = 2131952942;
    public static final int resIdSmallH0 = 2131953829;
    public static final int resIdSmallH1 = 2131954591;
    public static final int resIdSmallI = 2131952943;
    public static final int resIdSmallI0 = 2131953830;
    public static final int resIdSmallI1 = 2131954592;
    public static final int resIdSmallJ = 2131952945;
    public static final int resIdSmallJ0 = 2131953831;
    public static final int resIdSmallJ1 = 2131954593;
    public static final int resIdSmallK = 2131952947;
    public static final int resIdSmallK0 = 2131953832;
    public static final int resIdSmallK1 = 2131954594;
    public static final int resIdSmallL = 2131952948;
    public static final int resIdSmallL0 = 2131953833;
    public static final int resIdSmallL1 = 2131954595;
    public static final int resIdSmallM = 2131952949;
    public static final int resIdSmallM0 = 2131953834;
    public static final int resIdSmallM1 = 2131954596;
    public static final int resIdSmallN = 2131952950;
    public static final int resIdSmallN0 = 2131953835;
    public static final int resIdSmallN1 = 2131954626;
    public static final int resIdSmallO = 2131952951;
    public static final int resIdSmallO0 = 2131953836;
    public static final int resIdSmallO1 = 2131954627;
    public static final int resIdSmallP = 2131952952;
    public static final int resIdSmallP0 = 2131953837;
    public static final int resIdSmallP1 = 2131954635;
    public static final int resIdSmallQ = 2131952955;
    public static final int resIdSmallQ0 = 2131953838;
    public static final int resIdSmallQ1 = 2131954652;
    public static final int resIdSmallR = 2131952963;
    public static final int resIdSmallR0 = 2131953839;
    public static final int resIdSmallR1 = 2131954720;
    public static final int resIdSmallS = 2131953192;
    public static final int resIdSmallS0 = 2131953840;
    public static final int resIdSmallS1 = 2131954727;
    public static final int resIdSmallT = 2131953194;
    public static final int resIdSmallT0 = 2131953841;
    public static final int resIdSmallT1 = 2131954744;
    public static final int resIdSmallU = 2131953201;
    public static final int resIdSmallU0 = 2131953842;
    public static final int resIdSmallU1 = 2131954745;
    public static final int resIdSmallV = 2131953230;
    public static final int resIdSmallV0 = 2131953843;
    public static final int resIdSmallV1 = 2131955144;
    public static final int resIdSmallW = 2131953231;
    public static final int resIdSmallW0 = 2131953844;
    public static final int resIdSmallW1 = 2131955149;
    public static final int resIdSmallX = 2131953232;
    public static final int resIdSmallX0 = 2131953845;
    public static final int resIdSmallX1 = 2131955257;
    public static final int resIdSmallY = 2131953235;
    public static final int resIdSmallY0 = 2131953846;
    public static final int resIdSmallY1 = 2131955295;
    public static final int resIdSmallZ = 2131953236;
    public static final int resIdSmallZ0 = 2131953847;
    public static final int resIdSmallZ1 = 2131955878;

    /**
     * References to the generated R class resume here. These two and the documented field below
     * track R.string like the first group.
     */
    public static final int close = unnamed.R.string.close;
    public static final int todayLabel = unnamed.R.string.date_label_today;
    /** The blank text of the 'show more' screen when no title or message id is given. */
    public static final int my_requests_empty_string = unnamed.R.string.my_requests_empty_string;
}
