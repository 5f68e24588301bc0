package morpho.ccmid.android.sdk.network.logical_operations;

import java.util.ArrayList;
import java.util.List;

import morpho.ccmid.android.sdk.network.NetworkParameter;
import morpho.ccmid.android.sdk.network.modules.GetTransactionHistoryResponseModule;
import morpho.ccmid.android.sdk.network.responses.HistoryPageResponse;
import morpho.ccmid.api.error.exceptions.CcmidException;

/**
 * Stand-in for the vendor SDK operation LogicRequestRetrieveTransactionHistory (not served by any registry): runs the network modules that perform it.
 */
public class LogicRequestRetrieveTransactionHistory extends AbstractLogicRequest<List<HistoryPageResponse>> {

    @Override
    public List<HistoryPageResponse> execute(NetworkParameter parameter) throws CcmidException {
        List<HistoryPageResponse> pages = new ArrayList<>();
        HistoryPageResponse page = new GetTransactionHistoryResponseModule(parameter.getContext()).fetch(parameter);
        if (page != null) {
            pages.add(page);
        }
        return pages;
    }
}
