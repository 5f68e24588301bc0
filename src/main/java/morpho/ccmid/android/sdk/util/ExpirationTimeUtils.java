package morpho.ccmid.android.sdk.util;

import java.util.Date;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import morpho.ccmid.sdk.data.Transaction;

/**
 * Class to keep track of expiration dates
 *
 */
public class ExpirationTimeUtils {
	
	/**
	 * Reference to timers to be able to cancel them
	 */
	private HashMap<String, Timer> transactionIdWithTimerMap;
	
	/**
	 * Current time of each transaction, advanced every second by its timer
	 */
	private HashMap<String, Long> transactionIdWithElapsedTimeMap;
	
	public ExpirationTimeUtils() {
		transactionIdWithElapsedTimeMap = new HashMap<String, Long>();
		transactionIdWithTimerMap= new HashMap<String, Timer>();
	}
	
	/**
	 * One daemon Timer thread per transaction, starting immediately and ticking every second
	 * until the transaction has expired.
	 */
	private void startTimer(Transaction t ){
		Timer timer = new Timer(true);
		ExpirationTask task = new ExpirationTask(t.getId(), t.getCurrentDate().getTime());
		task.expirationMillis = t.getExpirationDate().getTime();
		transactionIdWithTimerMap.put(t.getId(), timer);
		timer.scheduleAtFixedRate(task, 0, 1000);
	}
	
	/**
	 * Returns the time left in seconds
	 * @param t Transaction
	 * @return timeLeft in seconds
	 * @throws IllegalStateException ExpirationDate not set
	 */
	public long getSecondsToExpiration(Transaction t) throws IllegalStateException {
		// The maps are swapped for the shared TransactionTimerHolder maps on every call, so state
		// is shared across instances and the maps made in the constructor are discarded.
		transactionIdWithElapsedTimeMap = TransactionTimerHolder.getInstance().nameList;
		transactionIdWithTimerMap = TransactionTimerHolder.getInstance().timerMap;
		
		synchronized (transactionIdWithElapsedTimeMap) {
		long timeLeft = 0;
		if ( t.getExpirationDate() != null ){
			long expirationDateInMillis = t.getExpirationDate().getTime();
			if ( transactionIdWithElapsedTimeMap.containsKey(t.getId())){
				long currentDateInMillis = transactionIdWithElapsedTimeMap.get(t.getId());
				timeLeft = expirationDateInMillis - currentDateInMillis;
				// Once expired, the simulated current date is stored on the transaction and the
				// timer is cancelled. The map entries are kept, so later calls still go through
				// this branch.
				if ( timeLeft < 0 && transactionIdWithTimerMap.containsKey(t.getId())){
					t.setCurrentDate(new Date(currentDateInMillis));
					transactionIdWithTimerMap.get(t.getId()).cancel(); // we consider that it's expired, stop the timer
				}
			} else {			
				if (!transactionIdWithElapsedTimeMap.containsKey(t.getId())) {
					long currentDateInMillis = t.getCurrentDate().getTime();
					timeLeft = expirationDateInMillis - currentDateInMillis;
					// Tracking starts only for transactions not yet expired. Otherwise the
					// non-positive time left is returned without tracking.
					if ( timeLeft > 0 ){
						startTimer(t);
						// Marks the transaction as tracked with its start date, which the timer's
						// first run also publishes.
						transactionIdWithElapsedTimeMap.put(t.getId(), t.getCurrentDate().getTime());
					}
				}
			}			
		}else {
			throw new IllegalStateException("There is no expiration date");
		}
		// Integer division truncates toward zero: 1999 ms gives 1 and -500 ms gives 0.
		return timeLeft/1000;
		}
	}
	
	/**
	 * elapsedMillis is a simulated clock that starts at the transaction's current date, not a
	 * duration.
	 */
	class ExpirationTask extends TimerTask {
		
        private String transactionId;
        long elapsedMillis;
        long expirationMillis = Long.MAX_VALUE;
        
        ExpirationTask(String transactionId, long startCurrentDate){
        	this.transactionId = transactionId;
        	this.elapsedMillis = startCurrentDate;
        }
 
        @Override
        public void run() {
			try {
				// Publishes before incrementing, so the first run publishes the start date itself.
				synchronized (transactionIdWithElapsedTimeMap) {
					transactionIdWithElapsedTimeMap.put(transactionId, elapsedMillis);
					if (elapsedMillis > expirationMillis) {
						transactionIdWithTimerMap.get(transactionId).cancel();
					}
				}
				elapsedMillis += 1000;
			} catch (Exception e) {
				// Do nothing.
			}
        }
    }
}
