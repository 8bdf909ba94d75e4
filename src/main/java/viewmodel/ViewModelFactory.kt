package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/** Gets view models from the store, making missing ones with the factory (lifecycle's ViewModelProvider). */
class ViewModelFactory(store: ViewModelStore, factory: ViewModelProvider.Factory, extras: CreationExtras) {
    private val provider = ViewModelProvider(store, factory, extras)

    /**
     * The key picks the model in the store, so the same key returns the same instance. The cast
     * only satisfies the type bound of get.
     */
    @Suppress("UNCHECKED_CAST")
    fun getViewModel(modelClass: KClass<*>, key: String): ViewModel = provider.get(key, modelClass as KClass<ViewModel>)
}
