/*
 * Contract for a model: it is given its manager and identifier on registration and is told of low
 * memory.
 */
package com.dorritor.global.models;

public interface Model {
	void onRegister(ModelManager manager, ModelIdentifier id);

	void onLowMemory();
}
