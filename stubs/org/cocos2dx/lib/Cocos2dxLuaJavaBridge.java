// Stand-in for cocos2d-x's Cocos2dxLuaJavaBridge (the cocos2d-x engine and its Lua VM are not
// served): a global Lua function call finds no Lua state and returns 0.
package org.cocos2dx.lib;

public class Cocos2dxLuaJavaBridge {

    public static int callLuaGlobalFunctionWithString(String luaFunctionName, String value) {
        return 0;
    }
}
