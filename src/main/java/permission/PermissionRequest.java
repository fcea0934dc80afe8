package permission;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A permission request under way: onResult gives it what to run when every permission is
 * granted, and what to run with the denied ones otherwise.
 */
public interface PermissionRequest {

    void onResult(Function0<Unit> onGranted, Function1<Map<String, Boolean>, Unit> onDenied);
}
