package com.vallenix.engine.sdk;

public final class R {
  private R() {}

  public static final class raw {
    private raw() {}

    public static int fragment_shader_alpha=0x7f100002;
    public static int fragment_shader_base=0x7f100003;
    public static int fragment_shader_bgr=0x7f100004;
    public static int fragment_shader_blend=0x7f100005;
    public static int fragment_shader_ext=0x7f100006;
    public static int fragment_shader_twoinput=0x7f100007;
    public static int vertex_shader_base=0x7f100008;
    public static int vertex_shader_texmat=0x7f100009;
  }

  public static final class string {
    private string() {}

    public static int app_name=0x7f11001d;
  }
}
