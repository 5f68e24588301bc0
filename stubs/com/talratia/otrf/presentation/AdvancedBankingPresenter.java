package com.talratia.otrf.presentation;

/**
 * Stand-in for the vendor device-risk SDK's resource value (not served by any registry): the value a
 * resource entry holds; nothing of it is read.
 */
public class AdvancedBankingPresenter {
}
