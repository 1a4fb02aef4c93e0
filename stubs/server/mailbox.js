// Stub server: in-memory mail box, used as parse-server's email adapter and by cloud code.
// Mails are kept until the server stops; GET /test/mails reads them.
const mails = [];
module.exports = {
  mails,
  adapter: { sendMail: async ({ to, subject, text }) => { mails.push({ to, subject, text, date: new Date().toISOString() }); } },
};
