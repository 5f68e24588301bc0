package morpho.ccmid.android.sdk.util;

import java.util.Date;

import morpho.ccmid.sdk.data.TransactionType;

/**
 * Stand-in for the vendor SDK's history filter (not served by any registry): the optional criteria
 * of a transaction history query.
 */
public class TransactionHistoryFilter {

    /** The status a history entry may have. */
    public enum TransactionStatus { PENDING, ACCEPTED, REJECTED, CANCELLED, EXPIRED }

    private String appInstanceId;
    private TransactionType transactionType;
    private TransactionStatus transactionStatus;
    private Date startDate;
    private Date endDate;

    /** A criterion that is not set cannot be read. */
    private static <T> T require(T value, String name) throws NoSuchFieldException {
        if (value == null) {
            throw new NoSuchFieldException(name);
        }
        return value;
    }

    public boolean hasFilterByAppInstanceId() { return appInstanceId != null; }
    public String getAppInstanceId() throws NoSuchFieldException { return require(appInstanceId, "appInstanceId"); }
    public void setAppInstanceId(String appInstanceId) { this.appInstanceId = appInstanceId; }
    public boolean hasFilterByTransactionType() { return transactionType != null; }
    public TransactionType getTransactionType() throws NoSuchFieldException { return require(transactionType, "transactionType"); }
    public void setTransactionType(TransactionType transactionType) { this.transactionType = transactionType; }
    public boolean hasFilterByTransactionStatus() { return transactionStatus != null; }
    public TransactionStatus getTransactionStatus() throws NoSuchFieldException { return require(transactionStatus, "transactionStatus"); }
    public void setTransactionStatus(TransactionStatus transactionStatus) { this.transactionStatus = transactionStatus; }
    public boolean hasFilterByStartDate() { return startDate != null; }
    public Date getStartDate() throws NoSuchFieldException { return require(startDate, "startDate"); }
    public void setStartDate(Date startDate) { this.startDate = startDate; }
    public boolean hasFilterByEndDate() { return endDate != null; }
    public Date getEndDate() throws NoSuchFieldException { return require(endDate, "endDate"); }
    public void setEndDate(Date endDate) { this.endDate = endDate; }
}
