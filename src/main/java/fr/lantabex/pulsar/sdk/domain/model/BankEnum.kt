/*
 * Maps bank codes to a fixed catalogue of banks, each with a label and two colour values. Callers
 * resolve a bank through the companion lookups, which try in turn a uuid match, an exact bic
 * match, the first constant whose bic occurs inside the given code, and finally
 * DEFAULT_OTHER_BANK. Every search walks the constants in declaration order and stops at the first
 * hit, so the order of the entries decides which of several candidates wins. A code that matches
 * nothing yields DEFAULT_OTHER_BANK rather than null.
 */
package fr.lantabex.pulsar.sdk.domain.model

import unnamed.BankColors

/**
 * Each constant carries a bic used for exact and substring lookup, an optional uuid, a label and
 * two Int colours taken from BankColors. The uuid is null when omitted, and a null uuid is never
 * matched by the uuid lookup. Several constants share one uuid, label or colour pair.
 */
enum class BankEnum(val bic: String, val uuid: String? = null, val label: String, val colorPrimary: Int, val colorSecondary: Int) {

    /**
     * Declaration order is part of the lookup contract: the substring search and the uuid search
     * both return the first matching constant, so moving an entry can change which bank a code
     * resolves to.
     */
    BANQUE_1818(bic = "COBPFR",label = "Banque 1818", colorPrimary = BankColors.banque1818Primary,colorSecondary = BankColors.banque1818Secondary),
    AMERICAN_EXPRESS(bic = "AECFFR",label = "American Express", colorPrimary =  BankColors.americanExpressPrimary,colorSecondary = BankColors.americanExpressSecondary),
    /**
     * Fallback returned by getBankFromShortBic when no stored bic occurs in the input; a code
     * equal to or containing OTHERS also selects it directly.
     */
    DEFAULT_OTHER_BANK(bic = "OTHERS", label = "Autre Banque", colorPrimary = BankColors.defaultOtherBankPrimary, colorSecondary = BankColors.defaultOtherBankSecondary),
    AXA_BANQUE(bic = "AXABFR", uuid = "7fc67931-e08f-5d13-b870-02cb13269c0d" ,label = "Axa Banque", colorPrimary = BankColors.axaBanquePrimary,colorSecondary = BankColors.axaBanqueSecondary),
    BANQUE_BCP(bic = "BPSMFR",label = "Banque BCP", colorPrimary = BankColors.banqueBcpPrimary,colorSecondary = BankColors.banqueBcpSecondary),
    BANQUE_SAVOIE(bic = "BSAVFR", uuid = "5a957188-4211-5d3a-adb0-fbbdf4d9acf9" ,label = "Banque de Savoie", colorPrimary = BankColors.banqueSavoiePrimary,colorSecondary = BankColors.banqueSavoieSecondary),
    BANQUE_PALATINE(bic = "BSPFFR",label = "Banque Palatine", colorPrimary = BankColors.banquePalatinePrimary,colorSecondary = BankColors.banquePalatineSecondary),
    /**
     * Its bic is a prefix of every regional Banque Populaire bic below, and it is declared before
     * them. An unlisted code such as CCBPFRPPXYZ therefore fails exact matching and resolves here
     * through the substring search. It is also the first holder of the group's shared uuid, so
     * getBankFromUuidOrBic returns BP for that uuid whatever bic is passed.
     */
    BP(bic = "CCBPFRP", uuid = "de508df8-aa37-537e-a05f-1379526dfa84" ,label = "Banque Populaire", colorPrimary = BankColors.bpPrimary,colorSecondary = BankColors.bpSecondary),
    /**
     * Regional entries share BP's uuid and colours. Through the companion lookups they are
     * returned only by an exact bic match, because the uuid search and the substring search both
     * stop at BP first.
     */
    BP_ALSACE(bic = "CCBPFRPPMTZ", uuid = "de508df8-aa37-537e-a05f-1379526dfa84" ,label = "Banque Populaire Alsace Lorraine Champagne", colorPrimary = BankColors.bpPrimary,colorSecondary = BankColors.bpSecondary),
    BP_RHONE_ALPES(bic = "CCBPFRPPGRE", uuid = "de508df8-aa37-537e-a05f-1379526dfa84" ,label = "Banque Populaire Rhône Alpes", colorPrimary = BankColors.bpPrimary,colorSecondary = BankColors.bpSecondary),
    BP_BOURGOGNE(bic = "CCBPFRPPDJN", uuid = "de508df8-aa37-537e-a05f-1379526dfa84" ,label = "Banque Populaire Bourgogne Franche-Comté", colorPrimary = BankColors.bpPrimary,colorSecondary = BankColors.bpSecondary),
    BP_NORD(bic = "CCBPFRPPLIL", uuid = "de508df8-aa37-537e-a05f-1379526dfa84" ,label = "Banque Populaire du Nord", colorPrimary = BankColors.bpPrimary,colorSecondary = BankColors.bpSecondary),
    BP_SUD(bic = "CCBPFRPPPPG", uuid = "de508df8-aa37-537e-a05f-1379526dfa84" ,label = "Banque Populaire du Sud", colorPrimary = BankColors.bpPrimary,colorSecondary = BankColors.bpSecondary),
    BP_GRAND_OUEST(bic = "CCBPFRPPNAN", uuid = "de508df8-aa37-537e-a05f-1379526dfa84" ,label = "Banque Populaire Grand Ouest", colorPrimary = BankColors.bpPrimary,colorSecondary = BankColors.bpSecondary),
    /**
     * Same label as BP_GRAND_OUEST but a different bic, so two constants display identically while
     * staying separate for exact lookup.
     */
    BP_GRAND_OUEST_2(bic = "CCBPFRPPREN", uuid = "de508df8-aa37-537e-a05f-1379526dfa84" ,label = "Banque Populaire Grand Ouest", colorPrimary = BankColors.bpPrimary,colorSecondary = BankColors.bpSecondary),
    BP_AQUITAINE_CENTRE_ATLANTIQUE(bic = "CCBPFRPPBDX", uuid = "de508df8-aa37-537e-a05f-1379526dfa84" ,label = "Banque Populaire Aquitaine Centre Atlantique", colorPrimary = BankColors.bpPrimary,colorSecondary = BankColors.bpSecondary),
    BP_MEDITERRANEE(bic = "CCBPFRPPMAR", uuid = "de508df8-aa37-537e-a05f-1379526dfa84" ,label = "Banque Populaire Méditerranée", colorPrimary = BankColors.bpPrimary,colorSecondary = BankColors.bpSecondary),
    BP_OCCITANE(bic = "CCBPFRPPTLS", uuid = "de508df8-aa37-537e-a05f-1379526dfa84" ,label = "Banque Populaire Occitane", colorPrimary = BankColors.bpPrimary,colorSecondary = BankColors.bpSecondary),
    BP_RIVES_PARIS(bic = "CCBPFRPPMTG", uuid = "de508df8-aa37-537e-a05f-1379526dfa84" ,label = "Banque Populaire Rives de Paris", colorPrimary = BankColors.bpPrimary,colorSecondary = BankColors.bpSecondary),
    BP_VAL_FRANCE(bic = "CCBPFRPPVER", uuid = "de508df8-aa37-537e-a05f-1379526dfa84" ,label = "Banque Populaire Val de France", colorPrimary = BankColors.bpPrimary,colorSecondary = BankColors.bpSecondary),

    B_FOR_BANK(bic = "BFBKFR",label = "BforBank", colorPrimary = BankColors.bForBankPrimary,colorSecondary = BankColors.bForBankSecondary),
    BNP_PARIBAS(bic = "BNPAFR", uuid = "f711dd7a-6289-5bda-b3a4-f2febda8c046" ,label = "BNP Paribas", colorPrimary = BankColors.bnpParibasPrimary,colorSecondary = BankColors.bnpParibasSecondary),
    BP_BRED(bic = "BREDFR", uuid = "86504cdf-cda6-54e5-b51a-a96e17cc8410" ,label = "Banque Populaire BRED", colorPrimary = BankColors.bpBredPrimary,colorSecondary = BankColors.bpBredSecondary),
    /**
     * Like BP, this short bic is contained in every regional Caisse d'Epargne bic and is declared
     * before them. So CEPAFRPP999 resolves here, and the group's shared uuid always yields CE.
     */
    CE(bic = "CEPAFRPP", uuid = "13949b61-e3e6-50ed-9d82-451943ec35d0" ,label = "Caisse d'Epargne", colorPrimary = BankColors.cePrimary,colorSecondary = BankColors.ceSecondary),
    CE_AQUITAINE(bic = "CEPAFRPP333", uuid = "13949b61-e3e6-50ed-9d82-451943ec35d0" ,label = "Caisse d'Epargne Aquitaine Poitou-Charentes", colorPrimary = BankColors.cePrimary,colorSecondary = BankColors.ceSecondary),
    CE_AUVERGNE(bic ="CEPAFRPP871", uuid = "13949b61-e3e6-50ed-9d82-451943ec35d0" ,label = "Caisse d'Epargne Auvergne Limousin", colorPrimary = BankColors.cePrimary,colorSecondary = BankColors.ceSecondary),
    CE_BRETAGNE(bic = "CEPAFRPP444", uuid = "13949b61-e3e6-50ed-9d82-451943ec35d0" ,label = "Caisse d'Epargne Bretagne-Pays de Loire", colorPrimary = BankColors.cePrimary,colorSecondary = BankColors.ceSecondary),
    CE_COTE_AZUR(bic = "CEPAFRPP831", uuid = "13949b61-e3e6-50ed-9d82-451943ec35d0" ,label = "Caisse d'Epargne Côte d'Azur", colorPrimary = BankColors.cePrimary,colorSecondary = BankColors.ceSecondary),
    CE_GRAND_EST_EUROPE(bic = "CEPAFRPP670",uuid = "13949b61-e3e6-50ed-9d82-451943ec35d0" ,label = "Caisse d'Epargne Grand Est Europe", colorPrimary = BankColors.cePrimary,colorSecondary = BankColors.ceSecondary),
    /**
     * Repeats the label of CE_GRAND_EST_EUROPE under another bic, so the label alone cannot tell
     * the two apart.
     */
    CE_GRAND_EST_EUROPE_2(bic = "CEPAFRPP513", uuid = "13949b61-e3e6-50ed-9d82-451943ec35d0" ,label = "Caisse d'Epargne Grand Est Europe", colorPrimary = BankColors.cePrimary,colorSecondary = BankColors.ceSecondary),
    CE_BOURGOGNE(bic = "CEPAFRPP213", uuid = "13949b61-e3e6-50ed-9d82-451943ec35d0" ,label = "Caisse d'Epargne Bourgogne Franche-Comté", colorPrimary = BankColors.cePrimary,colorSecondary = BankColors.ceSecondary),
    CE_LOIRE_DROME_ARDECHE(bic = "CEPAFRPP426", uuid = "13949b61-e3e6-50ed-9d82-451943ec35d0" , label = "Caisse d'Epargne Loire Drôme Ardèche", colorPrimary = BankColors.cePrimary,colorSecondary = BankColors.ceSecondary),
    CE_MIDI_PYRENEES(bic = "CEPAFRPP313", uuid = "13949b61-e3e6-50ed-9d82-451943ec35d0" ,label = "Caisse d'Epargne Midi Pyrénées" , colorPrimary = BankColors.cePrimary,colorSecondary = BankColors.ceSecondary),
    CE_LANGUEDOC(bic = "CEPAFRPP348",uuid = "13949b61-e3e6-50ed-9d82-451943ec35d0" ,label = "Caisse d'Epargne Languedoc Roussillon", colorPrimary = BankColors.cePrimary,colorSecondary = BankColors.ceSecondary),
    CE_ILE_DE_FRANCE(bic = "CEPAFRPP751", uuid = "13949b61-e3e6-50ed-9d82-451943ec35d0" ,label = "Caisse d'Epargne Ile-de-France", colorPrimary = BankColors.cePrimary,colorSecondary = BankColors.ceSecondary),
    CE_LOIRE_CENTRE(bic = "CEPAFRPP450", uuid = "13949b61-e3e6-50ed-9d82-451943ec35d0" ,label = "Caisse d'Epargne Loire-Centre", colorPrimary = BankColors.cePrimary,colorSecondary = BankColors.ceSecondary),
    CE_NORMANDIE(bic = "CEPAFRPP142", uuid = "13949b61-e3e6-50ed-9d82-451943ec35d0" ,label = "Caisse d'Epargne Normandie", colorPrimary = BankColors.cePrimary,colorSecondary = BankColors.ceSecondary),
    CE_PAC(bic = "CEPAFRPP131", uuid = "13949b61-e3e6-50ed-9d82-451943ec35d0" ,label = "Caisse d'Epargne Provence Alpes Corse", colorPrimary = BankColors.cePrimary,colorSecondary = BankColors.ceSecondary),
    CE_RHONE_ALPES(bic = "CEPAFRPP382", uuid = "13949b61-e3e6-50ed-9d82-451943ec35d0" ,label = "Caisse d'Epargne Rhône Alpes", colorPrimary = BankColors.cePrimary,colorSecondary = BankColors.ceSecondary),
    CE_HAUTS_FRANCE(bic = "CEPAFRPP627", uuid = "13949b61-e3e6-50ed-9d82-451943ec35d0" ,label = "Caisse d'Epargne Hauts de France", colorPrimary = BankColors.cePrimary,colorSecondary = BankColors.ceSecondary),

    CAIXA_GERAL_DESPOSITOS(bic = "CGDIFR",label = "Caixa Geral de despositos", colorPrimary = BankColors.caixaGeralDespositosPrimary,colorSecondary = BankColors.caixaGeralDespositosSecondary),
    CARREFOUR_BANQUE(bic = "SOAPFR22",label = "Carrefour Banque", colorPrimary = BankColors.carrefourBanquePrimary,colorSecondary = BankColors.carrefourBanqueSecondary),
    /**
     * Declared before CREDIT_MUTUEL, whose bic CMCIFR is a prefix of this one. CMCIFRPPXXX fails
     * exact matching, and then CIC is the first contained bic and wins. CMCIFR2A does not contain
     * CMCIFRPP, so it falls through to CREDIT_MUTUEL.
     */
    CIC(bic = "CMCIFRPP", uuid = "e9606d38-6b0f-5f76-b573-61a4d00a927d" ,label = "CIC", colorPrimary = BankColors.cicPrimary,colorSecondary = BankColors.cicSecondary),
    CREDIT_AGRICOLE(bic = "AGRIFR", uuid = "d840908d-5157-5819-8296-474fa4534564" ,label = "Crédit Agricole",colorPrimary = BankColors.creditAgricolePrimary,colorSecondary = BankColors.creditAgricoleSecondary),
    CREDIT_COOPERATIF(bic = "CCOPFR", uuid = "bd6e3615-a45f-5f9e-80c2-a6714081d9ce" ,label = "Crédit Coopératif",colorPrimary = BankColors.creditCooperatifPrimary,colorSecondary = BankColors.creditCooperatifSecondary),
    CREDIT_NORD(bic = "NORDFR", uuid = "cdff375f-8353-56dc-9d58-1c159f21740e" ,label = "Crédit Du Nord",colorPrimary = BankColors.creditNordPrimary,colorSecondary = BankColors.creditNordSecondary),
    CREDIT_FONCIER(bic = "CFFRFR",label = "Crédit Foncier ",colorPrimary = BankColors.creditFoncierPrimary,colorSecondary = BankColors.creditFoncierSecondary),
    CREDIT_MARITIME(bic = "CMMMFR", uuid = "cc9da113-55dc-50bd-bf9d-9261dfdfbb31" ,label = "Crédit Maritime",colorPrimary = BankColors.creditMaritimePrimary,colorSecondary = BankColors.creditMaritimeSecondary),
    CREDIT_MUTUEL(bic = "CMCIFR", uuid = "fc6e059f-c3e6-52d7-8139-6e5e0297fe24" ,label = "Crédit Mutuel",colorPrimary = BankColors.creditMutuelPrimary,colorSecondary = BankColors.creditMutuelSecondary),
    /**
     * Has no uuid, so among the lookups only the bic paths can select it; it reuses the Crédit
     * Mutuel colours.
     */
    CREDIT_MUTUEL_ARKEA(bic = "CMBRFR2BXXX",label = "Crédit Mutuel Arkea",colorPrimary = BankColors.creditMutuelPrimary,colorSecondary = BankColors.creditMutuelSecondary),
    FORTUNEO_BANQUE(bic = "FTNOFR", uuid = "b247dd6e-4ccc-598c-9f12-ea740465e2f0" ,label = "Fortuneo Banque ", colorPrimary = BankColors.fortuneoBanquePrimary,colorSecondary = BankColors.fortuneoBanqueSecondary),
    ORANGE_BANQUE(bic = "GPBAFR", uuid = "b4d3c990-055b-5bc2-9ab2-bfb77dd60255" ,label = "Orange Banque", colorPrimary = BankColors.orangeBanquePrimary,colorSecondary = BankColors.orangeBanqueSecondary),
    HELLO_BANK(bic = "GEBAFR", uuid = "5b2ebdf0-9ab2-5e0d-a6d4-26c255f9d2d0" ,label = "Hello Bank!", colorPrimary = BankColors.helloBankPrimary,colorSecondary = BankColors.helloBankSecondary),
    HSBC(bic = "CCFRFR", uuid = "9efdf972-573a-50e0-9245-2d9e310d7f61" ,label = "HSBC",colorPrimary = BankColors.hsbcPrimary,colorSecondary = BankColors.hsbcSecondary),
    ING_DIRECT(bic = "INGBFR", uuid = "a3959e20-9fc8-53e8-a442-66e4940db567" ,label = "ING",colorPrimary = BankColors.ingDirectPrimary,colorSecondary = BankColors.ingDirectSecondary),
    LA_BANQUE_POSTALE(bic = "PSSTFR", uuid = "33f88657-7ab0-5dbe-b8c3-c98e614afc28" ,label = "La Banque Postale",colorPrimary = BankColors.laBanquePostalePrimary,colorSecondary = BankColors.laBanquePostaleSecondary),
    LCL(bic = "LCLPFR", uuid = "ad5928c7-89ce-5977-a66d-3360e3aa4029" ,label = "LCL", colorPrimary = BankColors.lclPrimary,colorSecondary = BankColors.lclSecondary),
    /**
     * The constant name repeats its bic. It is declared ahead of CRLYFR, whose bic is its prefix,
     * so CRLYFRPPXXX resolves here by substring while CRLYFR2A falls through to CRLYFR.
     */
    CRLYFRPP(bic = "CRLYFRPP",label = "Crédit Lyonnais", colorPrimary = BankColors.lclPrimary,colorSecondary = BankColors.lclSecondary),
    CRLYFR(bic = "CRLYFR",label = "Crédit Lyonnais", colorPrimary = BankColors.lclPrimary,colorSecondary = BankColors.lclSecondary),
    NATIXIS(bic = "NATXFR",label = "Natixis", colorPrimary = BankColors.natixisPrimary,colorSecondary = BankColors.natixisSecondary),
    /**
     * First of three Société Générale constants sharing one uuid. A uuid match therefore always
     * returns this one, even when the bic passed is SOGEFRPP.
     */
    SOCIETE_GENERALE_1(bic = "GSCFFR", uuid = "f5c29767-1bc8-5337-9e4e-68a0fbd91c9a" ,label = "Société Générale", colorPrimary = BankColors.societeGeneralePrimary,colorSecondary = BankColors.societeGeneraleSecondary),
    /**
     * SOGEFR is contained in SOGEFRPP and is declared first, so an unlisted code like SOGEFRPPXXX
     * resolves here by substring. Through the lookups, SOCIETE_GENERALE_3 is returned only for the
     * exact code SOGEFRPP.
     */
    SOCIETE_GENERALE_2(bic = "SOGEFR", uuid = "f5c29767-1bc8-5337-9e4e-68a0fbd91c9a" ,label = "Société Générale", colorPrimary = BankColors.societeGeneralePrimary,colorSecondary = BankColors.societeGeneraleSecondary),
    SOCIETE_GENERALE_3(bic = "SOGEFRPP", uuid = "f5c29767-1bc8-5337-9e4e-68a0fbd91c9a" ,label = "Société Générale", colorPrimary = BankColors.societeGeneralePrimary,colorSecondary = BankColors.societeGeneraleSecondary),
    /**
     * Its bic contains CMCIFR, so only an exact match returns it. A longer code such as
     * CMCIFRP1MONX resolves to CREDIT_MUTUEL, which is declared earlier.
     */
    MONABANQ_1(bic = "CMCIFRP1MON",label = "Monabanq", colorPrimary = BankColors.monabanqPrimary,colorSecondary = BankColors.monabanqSecondary),
    MONABANQ_2(bic = "COVEFR21",label = "Monabanq",colorPrimary = BankColors.monabanqPrimary,colorSecondary = BankColors.monabanqSecondary),
    ALLIANZ(bic = "AGFBFRCC",label = "Allianz Banque",colorPrimary = BankColors.allianzPrimary,colorSecondary = BankColors.allianzSecondary),
    SOCIETE_MARSEILLAISE_CREDIT(bic = "SMCTFR",label = "Société Marseillaise de Crédit",colorPrimary = BankColors.societeMarseillaiseCreditPrimary,colorSecondary = BankColors.societeMarseillaiseCreditSecondary),
    REVOLUT(bic = "REVOGB21", uuid = "8f2b0418-c344-574e-8438-fc0878ade068",label = "Revolut", colorPrimary = BankColors.revolutPrimary, colorSecondary = BankColors.revolutSecondary),
    BOURSORAMA(bic = "BOUSFRPP", uuid = "07d76adf-ae35-5b38-aca8-67aafba13169", label = "Boursorama",colorPrimary = BankColors.boursoramaPrimary,colorSecondary = BankColors.boursoramaSecondary),
    N26(bic = "NTSBDEB1",uuid = "1f6220d2-cc45-541e-b4ef-6a3c3dd92421",label = "N26",colorPrimary = BankColors.n26Primary,colorSecondary = BankColors.n26Secondary),

    /**
     * This group has no uuids, so getBankFromUuidOrBic can reach these constants only through its
     * bic fallback.
     */
    BARCLAYS(bic = "BARCGB22",label = "Barclays",colorPrimary = BankColors.barclaysPrimary,colorSecondary = BankColors.barclaysSecondary),
    DEUTSCHE_BANK(bic = "DEUTBEBE",label = "Deutsche Bank",colorPrimary = BankColors.deutscheBankPrimary,colorSecondary = BankColors.deutscheBankSecondary),
    ROYAL_BANK_SCOTLAND(bic = "RBOSGB2L",label = "Royal Bank of scotland",colorPrimary = BankColors.royalBankScotlandPrimary,colorSecondary = BankColors.royalBankScotlandSecondary),
    SANTANDER(bic = "BSCHESMM",label = "Santander",colorPrimary = BankColors.santanderPrimary ,colorSecondary = BankColors.santanderSecondary),
    LLOYDS(bic = "LOYDGB2L",label = "Lloyds", colorPrimary = BankColors.lloydsPrimary ,colorSecondary = BankColors.lloydsSecondary),
    UBS(bic = "UBSWCHZH",label = "UBS",colorPrimary = BankColors.ubsPrimary,colorSecondary = BankColors.ubsSecondary),
    UNICREDIT(bic = "UNCRITMM",label = "Unicredit",colorPrimary = BankColors.unicreditPrimary,colorSecondary = BankColors.unicreditSecondary),
    CREDIT_SUISSE(bic = "CRESCHZZ",label = "Crédit suisse",colorPrimary = BankColors.creditSuissePrimary,colorSecondary = BankColors.creditSuisseSecondary),
    NORDEA(bic = "NDEASESSNBM",label = "Nordea",colorPrimary = BankColors.nordeaPrimary ,colorSecondary = BankColors.nordeaSecondary),
    BANCO_BILBAO(bic = "BBVAESMM",label = "Banco Bilbao",colorPrimary = BankColors.bancoBilbaoPrimary, colorSecondary = BankColors.bancoBilbaoSecondary),
    INTESA_SANPAOLO(bic = "BCITITMMFSS",label = "Banca Intesa Sanpaolo",colorPrimary = BankColors.intesaSanpaoloPrimary,colorSecondary = BankColors.intesaSanpaoloSecondary),
    RABOBANK(bic = "RABONL2U",label = "Rabobank",colorPrimary = BankColors.rabobankPrimary,colorSecondary = BankColors.rabobankSecondary),
    COMMERZBANK(bic = "COBADEFF",label = "Commerzbank",colorPrimary = BankColors.commerzbankPrimary ,colorSecondary = BankColors.commerzbankSecondary),

    BANQUE_DELUBAC(bic ="DELUFR22XXX" ,label = "Banque Delubac et Cie",colorPrimary = BankColors.banqueDelubacPrimary,colorSecondary = BankColors.banqueDelubacSecondary),
    BANQUE_BTP(bic = "BATIFRP1",label = "BTP Banque",colorPrimary = BankColors.banqueBtpPrimary,colorSecondary = BankColors.banqueBtpSecondary),
    /**
     * Reuses the Crédit du Nord colours rather than a pair of its own, so colour alone does not
     * identify the bank.
     */
    BANQUE_NUGER(bic = "BNUGFR21",label = "Banque Nuger",colorPrimary = BankColors.creditNordPrimary, colorSecondary = BankColors.creditNordSecondary),
    BANQUE_COURTOIS(bic = "COURFR2T",label = "Banque Courtois",colorPrimary = BankColors.creditNordPrimary, colorSecondary = BankColors.creditNordSecondary),
    /**
     * The semicolon closes the constant list, which Kotlin requires before the companion object
     * body.
     */
    SOCFIM(bic = "SOPMFRP1",label = "SOCFIM Banque immobilière",colorPrimary = BankColors.socfimPrimary, colorSecondary = BankColors.socfimSecondary);

    /**
     * Every lookup scans values() linearly in declaration order, and each call to values() builds
     * a fresh array of all constants.
     */
    companion object {

        /**
         * Resolves a bic in two passes: first an exact, case-sensitive equality match, then the
         * substring search in getBankFromShortBic. For example, BNPAFRPPXXX matches no bic
         * exactly, and BNPAFR is the first stored bic it contains, giving BNP_PARIBAS. A lowercase
         * bnpafrppxxx contains no stored bic and yields DEFAULT_OTHER_BANK.
         */
        fun getBankFromBic(bic:String) : BankEnum {
            return BankEnum.values().firstOrNull { it.bic == bic } ?: getBankFromShortBic(bic)
        }

        /**
         * Gives the uuid precedence over the bic: the first constant in declaration order whose
         * uuid equals the argument wins. Only when no uuid matches is the bic resolved through
         * getBankFromBic, so a uuid shared by a group returns that group's first constant. For
         * example, the shared Banque Populaire uuid with bic CCBPFRPPNAN gives BP. An unknown uuid
         * with the same bic gives BP_GRAND_OUEST.
         */
        fun getBankFromUuidOrBic(uuid:String, bic:String) : BankEnum {
            return BankEnum.values().firstOrNull { it.uuid == uuid } ?: getBankFromBic(bic)
        }

        /**
         * Matches when a stored bic occurs anywhere inside the argument, not only at its start,
         * and takes the first such constant in declaration order. For example, XXCEPAFRPP resolves
         * to CE. If no stored bic occurs, the result is DEFAULT_OTHER_BANK.
         */
        private fun getBankFromShortBic(bic:String) : BankEnum {
            return BankEnum.values().firstOrNull { bic.contains(it.bic) } ?: DEFAULT_OTHER_BANK
        }

    }
}
