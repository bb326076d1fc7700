/*
 * Reports whether every permission in a list is granted to the context.
 */
package com.almefen.typing.keyboard.arabickeyboard.Utils;

import android.content.Context;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionUtils {

/**
 * Returns true without checking when context is null or the list is empty. Otherwise it returns
 * false at the first permission whose check is not 0, the granted value: for [A, B] with only A
 * granted, it stops at B.
 */
public static final boolean hasPermissions(Context context, String... permissions) {
   Intrinsics.checkNotNullParameter(permissions, "permissions");
   if (context != null && permissions.length != 0) {
      for (String permission : permissions) {
         if (ContextCompat.checkSelfPermission(context, permission) != 0) {
            return false;
         }
      }
   }
   return true;
}
}
