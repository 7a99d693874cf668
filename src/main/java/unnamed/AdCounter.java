package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Counts the pages and dialogs that are open now, by kind, so that ads, pop-ups, notifications
 * and incoming calls do not interrupt them. Every increase is paired with a decrease by its
 * page; counts never drop below zero. Kept in memory only: after a restart nothing is open.
 */
public class AdCounter {

    private static final AdCounter INSTANCE = new AdCounter();

    private int highPriorityCount;
    private int pushCount;
    private int vipDiscountCount;
    private int rewardAdCount;
    private int imCount;
    private int dialogCount;
    private int gemGoldCount;
    private int payCount;
    private int videoChatCount;
    private boolean floatMediaCallPassive;
    /** Class names in the order their pages opened; the last one is the top scene. */
    private final List<String> mediaCallDisableScenes = new ArrayList<>();
    private final List<String> simulationCallDisableScenes = new ArrayList<>();
    private final Set<String> friendOnlineDisableScenes = new HashSet<>();
    private final Map<String, Integer> friendOnlineDisableSceneCounts = new HashMap<>();

    private AdCounter() {
    }

    public static AdCounter getInstance() {
        return INSTANCE;
    }

    private static int down(int count) {
        return Math.max(0, count - 1);
    }

    private static void removeLast(List<String> scenes, String scene) {
        int index = scenes.lastIndexOf(scene);
        if (index >= 0) {
            scenes.remove(index);
        }
    }

    /** A page that nothing may cover: VIP, shop, live video. */
    public synchronized void increase() {
        highPriorityCount++;
    }

    public synchronized void decrease() {
        highPriorityCount = down(highPriorityCount);
    }

    /** A page on which in-app push banners stay hidden. */
    public synchronized void pushIncrease() {
        pushCount++;
    }

    public synchronized void pushDecrease() {
        pushCount = down(pushCount);
    }

    /** A page on which the VIP discount pop-up waits. */
    public synchronized void vipDiscountIncrease() {
        vipDiscountCount++;
    }

    public synchronized void vipDiscountDecrease() {
        vipDiscountCount = down(vipDiscountCount);
    }

    /** A rewarded video on screen. */
    public synchronized void rewardAdIncrease() {
        rewardAdCount++;
    }

    public synchronized void rewardAdDecrease() {
        rewardAdCount = down(rewardAdCount);
    }

    /** A call page on which IM notifications wait. */
    public synchronized void imIncrease() {
        imCount++;
    }

    public synchronized void imDecrease() {
        imCount = down(imCount);
    }

    /** A dialog that other priority dialogs must not cover. */
    public synchronized void increaseDialog() {
        dialogCount++;
    }

    public synchronized void decreaseDialog() {
        dialogCount = down(dialogCount);
    }

    /** A live page on which official gem and gold notices wait. */
    public synchronized void increaseGemGold() {
        gemGoldCount++;
    }

    public synchronized void decreaseGemGold() {
        gemGoldCount = down(gemGoldCount);
    }

    public synchronized void onPayStart() {
        payCount++;
    }

    /** Called on every end path of a payment, so extra ends are ignored. */
    public synchronized void onPayEnd() {
        payCount = down(payCount);
    }

    public synchronized void onVideoChatStart() {
        videoChatCount++;
    }

    public synchronized void onVideoChatEnd() {
        videoChatCount = down(videoChatCount);
    }

    public synchronized void increaseMediaCallDisableScene(Class<?> scene) {
        mediaCallDisableScenes.add(scene.getName());
    }

    public synchronized void decreaseMediaCallDisableScene(Class<?> scene) {
        removeLast(mediaCallDisableScenes, scene.getName());
    }

    public synchronized void increaseSimulationCallDisableScene(Class<?> scene) {
        simulationCallDisableScenes.add(scene.getName());
    }

    public synchronized void decreaseSimulationCallDisableScene(Class<?> scene) {
        removeLast(simulationCallDisableScenes, scene.getName());
    }

    public synchronized void addFriendOnlineDisableScene(String scene) {
        friendOnlineDisableScenes.add(scene);
        Integer count = friendOnlineDisableSceneCounts.get(scene);
        friendOnlineDisableSceneCounts.put(scene, count == null ? 1 : count + 1);
    }

    public synchronized void removeFriendOnlineDisableScene(String scene) {
        Integer count = friendOnlineDisableSceneCounts.get(scene);
        if (count != null && count > 1) {
            friendOnlineDisableSceneCounts.put(scene, count - 1);
        } else {
            friendOnlineDisableSceneCounts.remove(scene);
            friendOnlineDisableScenes.remove(scene);
        }
    }

    /** Set by CallNotificationBuilder while an incoming call waits in its floating notification. */
    synchronized void setFloatMediaCallPassive(boolean passive) {
        floatMediaCallPassive = passive;
    }

    public synchronized boolean hasHighPriorityPage() {
        return highPriorityCount > 0 || pushCount > 0;
    }

    public synchronized boolean hasVipDiscountHighPriorityPage() {
        return highPriorityCount > 0 || vipDiscountCount > 0;
    }

    public synchronized boolean hasIMHighPriorityPage() {
        return imCount > 0;
    }

    public synchronized boolean hasGemGoldPriorityPage() {
        return gemGoldCount > 0;
    }

    public synchronized boolean hasDialogPriorityPage() {
        return dialogCount > 0;
    }

    public synchronized boolean isShowRewardVideoAd() {
        return rewardAdCount > 0;
    }

    public synchronized boolean isInPayScene() {
        return payCount > 0;
    }

    public synchronized boolean isInVideoChatScene() {
        return videoChatCount > 0;
    }

    public synchronized boolean isMediaCallDisable() {
        return !mediaCallDisableScenes.isEmpty();
    }

    /** The class name of the last page that disabled media calls, or null. */
    public synchronized String getMediaCallDisableTopScene() {
        return mediaCallDisableScenes.isEmpty() ? null
                : mediaCallDisableScenes.get(mediaCallDisableScenes.size() - 1);
    }

    public synchronized boolean isSimulationCallDisable() {
        return !simulationCallDisableScenes.isEmpty();
    }

    public synchronized boolean isFriendOnlineDisable() {
        return !friendOnlineDisableScenes.isEmpty();
    }

    public synchronized boolean isFloatMediaCallPassive() {
        return floatMediaCallPassive;
    }
}
