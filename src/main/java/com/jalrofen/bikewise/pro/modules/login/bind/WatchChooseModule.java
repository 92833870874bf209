/*
 * Dagger module for the watch choice screen; it declares no bindings.
 */
package com.jalrofen.bikewise.pro.modules.login.bind;

import dagger.Module;

@Module
public class WatchChooseModule {

}
