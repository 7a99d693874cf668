package com.quarovex.live.module.message;

/**
 * The greetings from strangers: the message tab's list holding only the greeting and
 * same-gender conversations.
 */
public class GreetFragment extends MessageFragment {

    public GreetFragment() {
        super("greet_list");
        greetList = true;
    }
}
