package unnamed;

import com.android.im.model.IMUser;

/**
 * What the strategy and imitated call screens are doing, for screens that must not interrupt them.
 */
public class StrategyState {

    private static final StrategyState INSTANCE = new StrategyState();

    private boolean strategy;
    private boolean strategyRunning;
    private boolean imitateRunning;
    private boolean auto;
    private IMUser imUser;

    public static StrategyState getInstance() {
        return INSTANCE;
    }

    /** A strategy call was shown in this session; cleared when it ends without a purchase. */
    public void setStrategy(boolean strategy) {
        this.strategy = strategy;
    }

    public void setStrategyRunning(boolean running) {
        this.strategyRunning = running;
    }

    public boolean isStrategyRunning() {
        return strategyRunning;
    }

    public void setImitateRunning(boolean running) {
        this.imitateRunning = running;
    }

    public boolean isImitateRunning() {
        return imitateRunning;
    }

    /** The imitated call goes on by itself (true) or waits for the user (false). */
    public void setAuto(boolean auto) {
        this.auto = auto;
    }

    /** The user of the running strategy or imitated call. */
    public void setImUser(IMUser imUser) {
        this.imUser = imUser;
    }
}
