/*
 * Generic envelope that pairs a message and a success flag with a typed result.
 */
package com.pelsatix.retrofit;

public class Response <T>
{
    /**
     * A Gson without a naming policy, like AppRetrofit's, maps only the JSON keys Message, Success
     * and Result, matching these capitalised field names.
     */
    String Message;
    boolean Success;
    T Result;

    public String getMessage()
    {
        return Message;
    }

    public void setMessage(String message)
    {
        Message = message;
    }

    public boolean isSuccess()
    {
        return Success;
    }

    public void setSuccess(boolean success)
    {
        Success = success;
    }

    public T getResult()
    {
        return Result;
    }

    public void setResult(T result)
    {
        Result = result;
    }
}
