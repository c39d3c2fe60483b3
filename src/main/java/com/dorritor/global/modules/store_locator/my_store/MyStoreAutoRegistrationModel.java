/*
 * Automatically registers up to five nearby stores as the user's favorites, driven by a generated
 * state machine. The UserRegistrationModel event methods forward straight to fsm_, and the FSM
 * calls back into the inner action implementation to start timers, search, register and show a
 * popup. receiveLocation stores the position that searchStores later reads; the search fills
 * storesNo_ and signals finishSearch. registerMyStore hands those IDs to the favorite-store model,
 * and its insert notification is turned into finishRegisterMyStores by the observer. The FSM
 * enters its start state in the constructor, so events may be sent as soon as the object exists.
 */
package com.dorritor.global.modules.store_locator.my_store;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.dorritor.global.R;
import com.dorritor.global.models.ModelBase;
import com.dorritor.global.models.gen.StoreMasterItem;
import com.dorritor.global.modules.store_locator.StoreLocatorModel;
import com.dorritor.global.modules.store_locator.my_store.fsm.MyStoreAutomaticRegistrationAction;
import com.dorritor.global.modules.store_locator.my_store.fsm.MyStoreAutomaticRegistrationFsm;
import com.dorritor.global.modules.user_registration.UserRegistrationModel;

import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.TimeUnit;

public class MyStoreAutoRegistrationModel extends ModelBase implements UserRegistrationModel {

    private static final String TAG = "MyStoreAutoRegistrationModel";

    /**
     * Timeout delay in seconds; setTimer converts it with TimeUnit, so 10 becomes 10000 ms before
     * the timeout event fires.
     */
    private static final int DEFAULT_TIME_OUT_IN_SECONTS = 10;
    /**
     * Cap on how many search results are kept: with 8 results only the first 5 IDs are stored,
     * with 3 results all 3 are.
     */
    private static final int DEFAULT_REGIATRATION_STORE_COUNT = 5;
    /**
     * Registered on the favorite-store model in the constructor so that a completed batch insert
     * advances the FSM.
     */
    private MyStoreInsertObserver myStoreInsertObserver_ = new MyStoreInsertObserver();
    private final StoreLocatorModel storeLocatorModel_;
    private final FavoriteStoreModel myStoreModel_;
    private MyStoreAutomaticRegistrationFsm fsm_;
    private UserRegistrationModel.ShowPopUpListener showPopUpListener_;
    /**
     * Last position from receiveLocation; searchStores narrows both values to float when the FSM
     * asks for a search.
     */
    private double latitude_;
    private double longitude_;

    private final Handler handler_ = new Handler(Looper.getMainLooper());

    public MyStoreAutoRegistrationModel(StoreLocatorModel storeLocatorModel, FavoriteStoreModel myStoreModel) {
        storeLocatorModel_ = storeLocatorModel;
        myStoreModel_ = myStoreModel;
        myStoreModel.addObserver(myStoreInsertObserver_);
        // The action object comes from an overridable factory, so a subclass can change what the
        // FSM's actions do.
        fsm_ = new MyStoreAutomaticRegistrationFsm(createFsmActionImpl());
        fsm_.setDebugFlag(false);
        // The FSM must be in its start state before any of the forwarding methods below send it an
        // event.
        fsm_.enterStartState();
    }

    @Override
    public void finishInitSequence() {
        fsm_.finishInitSequence();
    }

    @Override
    public void finishInitSequenceAndRequireGps() {
        fsm_.finishInitSequenceAndRequireGps();
    }

    @Override
    public void allowGpsUse() {
        fsm_.arrowGpsUse();
    }

    @Override
    public void forbidGpsUse() {
        fsm_.forbidGpsUse();
    }

    @Override
    public void insertUserInfo() {
        fsm_.insertUserInfo();
    }

    @Override
    public void finishInsertUserInfo() {
        fsm_.finishInsertUserInfo();
    }

    public UserRegistrationModel.ShowPopUpListener getShowPopUpListener() {
        return showPopUpListener_;
    }

    @Override
    public void setShowPopUpListener(UserRegistrationModel.ShowPopUpListener showPopUpListener) {
        showPopUpListener_ = showPopUpListener;
    }

    @Override
    public void receiveLocation(double latitude, double longitude) {
        // The coordinates are stored before the event is sent, so a search triggered by this event
        // reads the new position.
        latitude_ = latitude;
        longitude_ = longitude;
        fsm_.receiveLocation();
    }

    protected MyStoreAutomaticRegistrationActionImpl createFsmActionImpl() {
        return new MyStoreAutomaticRegistrationActionImpl();
    }

    protected class MyStoreInsertObserver implements Observer {
        public MyStoreInsertObserver() {
        }

        @Override
        public void update(Observable observable, Object data) {

            // The observer expects every notification to carry a Message; only insert messages
            // move the FSM on, and all others are ignored.
            Message msg = (Message) data;
            
            if (msg.what == R.id.msg_db_insert) {
                fsm_.finishRegisterMyStores();
            }
        }
    }

    /** FSMアクション <br>Implementation of FSM action.<br> */
    protected class MyStoreAutomaticRegistrationActionImpl implements
            MyStoreAutomaticRegistrationAction {

        /**
         * Store IDs as text from the latest search; null until a search has completed, which
         * storesExists reports as no stores.
         */
        private String[] storesNo_;
        /**
         * One shared Runnable, so removeCallbacks in cancelTimer matches exactly the callback that
         * setTimer posted.
         */
        private final Runnable timeoutHandler_ = new Runnable() {
            @Override
            public void run() {
                fsm_.timeout();
            }
        };

        private boolean myStoreAutoRegistrationCompleted_ = false;
        private boolean userLocationEnable_ = false;

        @Override
        public void setTimer() {
            // Each call posts another delayed timeout; only cancelTimer removes pending ones.
            getHandler().postDelayed(timeoutHandler_,
                    TimeUnit.SECONDS.toMillis(DEFAULT_TIME_OUT_IN_SECONTS));
        }

        @Override
        public void cancelTimer() {
            getHandler().removeCallbacks(timeoutHandler_);
        }

        @Override
        public void setLocationAvailable(boolean userLocationEnabled) {
            userLocationEnable_ = userLocationEnabled;
        }

        @Override
        public void searchStores() {
            // The reply Handler is built without a Looper argument, so it delivers results on the
            // looper of the thread that called searchStores.
            storeLocatorModel_.searchNearStores((float) latitude_,
                    (float) longitude_, new Handler() {
                        @Override
                        public void handleMessage(final Message msg) {

                            // search result message
                            if (msg.what == 1) {

                                try {
                                    Log.d(TAG, "[handleMessage] items");
                                    StoreMasterItem[] items;
                                    // A null or non-array result is treated as an empty search,
                                    // leaving storesNo_ empty so storesExists returns false.
                                    if (msg.obj instanceof StoreMasterItem[]) {
                                        items = (StoreMasterItem[]) msg.obj;
                                    } else {
                                        items = new StoreMasterItem[0];
                                    }
                                    // The array is sized to the smaller of the cap and the result
                                    // count, so the loop below never reads past either bound.
                                    storesNo_ = new String[Math.min(DEFAULT_REGIATRATION_STORE_COUNT, items.length)];
                                    for (int i = 0; i < storesNo_.length; i++) {
                                        storesNo_[i] = "" + items[i].getGlobalStoreId();
                                    }
                                } finally {
                                    // finishSearch is sent from the finally block, so the FSM
                                    // moves on even if building the ID list throws.
                                    fsm_.finishSearch();
                                }
                            }
                        }
                    });
        }

        @Override
        public boolean isLocationAvailable() {
            return userLocationEnable_;
        }

        @Override
        public void registerMyStore() {
            // Inserts whatever IDs the last search stored; completion comes back through
            // MyStoreInsertObserver.
            myStoreModel_.asyncInsertMultiply(storesNo_);
        }

        @Override
        public void showPopUp() {
            // With no listener set, the popup request is dropped.
            if (showPopUpListener_ != null) {
                showPopUpListener_.showPopUp(myStoreAutoRegistrationCompleted_);
            }
        }

        @Override
        public boolean storesExists() {
            return storesNo_ != null && storesNo_.length > 0;
        }

        @Override
        public void setMyStoreRegistered(boolean myStoreAutoRegistrationCompleted) {
            myStoreAutoRegistrationCompleted_ = myStoreAutoRegistrationCompleted;
        }

        @Override
        public void checkUserInserted() {
            // Nothing happens unless registration is already finished; the event is posted instead
            // of sent directly, so it reaches the FSM only after the FSM call that invoked this
            // action has returned.
            if (getManager().getUserPreferences().isUserRegistrationFinished()) {
                getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        fsm_.finishInsertUserInfo();
                    }
                });
            }
        }
    }

}
