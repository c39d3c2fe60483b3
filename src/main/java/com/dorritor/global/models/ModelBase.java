/*
 * Base class for models. onRegister ties the model to its manager and builds a main-looper
 * Handler, plus both API clients that use it. getHandler, getClient and getChirashiClient
 * therefore return null until then. Busy-state changes are announced to Observable observers on
 * that handler's thread.
 */
package com.dorritor.global.models;

import android.os.Handler;
import android.os.Message;

import com.dorritor.global.R;

import java.util.Observable;

/**
 * ModelBaseクラス
 * モデルの抽象クラス
 * 
 *
 */
public abstract class ModelBase extends Observable implements Model, Handler.Callback {

	/** モデル用マネージャ */
	private ModelManager manager_;

	/** モデル用ID */
	private ModelIdentifier id_;

	private Handler handler_ = null;

	/** フラグ */
	private boolean isBusy;

	/** タスク */
	private final Runnable busyStateChangedTask_ = new Runnable() {
		public void run() {
			// The message is obtained but not sent: observers get it with what set to msg_busy and
			// obj set to this task, and read isBusy themselves.
			final Message msg = Message.obtain(getHandler(), R.id.msg_busy, this);
			// Without setChanged, notifyObservers would notify no one.
			setChanged();
			notifyObservers(msg);
		}
	};

	private AsyncApiClient client_ = null;

	private AsyncChirashiApiClient chirashiClient_ = null;

	

	
	@Override
	public void onLowMemory() {
	}


    /* (non-Javadoc)
	 * @see com.dorritor.global.models.Model#onRegister(com.dorritor.global.models.ModelManager, com.dorritor.global.models.ModelIdentifier)
	 */
	public void onRegister(final ModelManager manager, final ModelIdentifier id) {
		manager_ = manager;
		id_ = id;
		setHandler(new Handler(manager.getMainLooper()));
		// Both clients post their results through this same handler.
		setClient(new AsyncApiClient(getHandler()));
		setChirashiClient(new AsyncChirashiApiClient(getHandler()));
	}

	/**
	 * マネージャを返却します。
	 * @return ModelManagerクラス
	 */
	public ModelManager getManager() {
		return manager_;
	}

	public void setManager(ModelManager manager_) {
		this.manager_ = manager_;
	}

	/**
	 * モデル識別子を返却します。
	 * @return
	 */
	public ModelIdentifier getId() {
		return id_;
	}

	public final Handler getHandler() {
		return handler_;
	}

	private void setHandler(Handler handler_) {
		this.handler_ = handler_;
	}

	/**
	 * メッセージを処理するメソッド. 既定では何も処理せず false を返します.
	 * これをオーバーライドして実装します.
	 */
	public boolean handleMessage(final Message msg) {
		// Subclasses override this; returning false marks the message as not handled.
		return false;
	}

	public boolean isBusy() {
		return isBusy;
	}

	public void setBusy(final boolean isBusy) {
		// Repeated values post nothing; a real change before onRegister fails because handler_ is
		// still null.
		if (isBusy == this.isBusy) {
			return;
		}
		this.isBusy = isBusy;
		handler_.post(busyStateChangedTask_);
	}

	public AsyncApiClient getClient() {
		return client_;
	}

	public void setClient(AsyncApiClient client_) {
		this.client_ = client_;
	}

	public AsyncChirashiApiClient getChirashiClient() {
		return chirashiClient_;
	}

	public void setChirashiClient(AsyncChirashiApiClient chirashiClient_) {
		this.chirashiClient_ = chirashiClient_;
	}
}
