// Stand-in for the TakePhoto library's InvokeListener: asked before a TakePhoto call that needs a
// permission; WAIT or DENIED holds the call back.
package org.devio.takephoto.permission;

import org.devio.takephoto.model.InvokeParam;

public interface InvokeListener {
    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}
