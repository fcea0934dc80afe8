/*
 * Retrofit converter factory that wraps the next matching response body converter and runs a
 * result check on its output. For each response it looks through the method's annotations for one
 * carrying CheckResultStrategyAnnotation, creates that strategy, parses the body with the wrapped
 * converter and returns whatever the strategy's check returns. Because it never returns null,
 * every response type reaching this factory goes through the check, and a method without a
 * strategy annotation fails at conversion time.
 */
package com.vallenix.android.aries.dp.net.lib.convert;

import com.vallenix.android.aries.dp.net.lib.annotations.CheckResultStrategyAnnotation;
import com.vallenix.android.aries.dp.net.lib.exception.DataIllegalException;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class CheckDataConvertFactory extends Converter.Factory {

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                            final Annotation[] annotations, final Retrofit retrofit) {
        // nextResponseBodyConverter skips this factory, so the wrapped converter does the actual
        // parsing and the call does not recurse.
        final Converter<ResponseBody, ?> delegate = retrofit.nextResponseBodyConverter(this, type,
                annotations);
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody value) throws IOException {
                CheckNetworkResultStrategy checker = null;

                // A new strategy instance is made for each response; if several strategy
                // annotations are present, the loop keeps the last one. Example: NotNullAndValid
                // carries NotNullAndValidStrategy, so that class is created.
                for (Annotation annotation : annotations) {
                    if (annotation.annotationType()
                            .isAnnotationPresent(CheckResultStrategyAnnotation.class)) {
                        CheckResultStrategyAnnotation anno = annotation.annotationType()
                                .getAnnotation(CheckResultStrategyAnnotation.class);
                        try {
                            checker = anno.value().newInstance();
                        } catch (InstantiationException e) {
                            throw new DataIllegalException(e);
                        } catch (IllegalAccessException e) {
                            throw new DataIllegalException(e);
                        }
                    }
                }

                // Thrown before the body is parsed.
                if (checker == null) {
                    throw new DataIllegalException("method requires CheckResultStrategy");
                }

                Object cnv = delegate.convert(value);
                // The check receives the parsed object and the declared return type; its return
                // value, not the raw parsed one, reaches the caller.
                return checker.check(cnv, type);
            }
        };
    }
}
